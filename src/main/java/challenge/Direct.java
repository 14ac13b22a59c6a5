/*
 * Turns the gun toward where the enemy is seen now, and fires a full-power bullet whenever the gun
 * is cool.
 */
package challenge;

import robocode.Bullet;
import robocode.Rules;
import robocode.ScannedRobotEvent;

/**
 * Aims at the enemy's current position.
 */
public class Direct implements TargetingStrategy {

  private double strength = Rules.MAX_BULLET_POWER;

  public Bullet target(SimpleRobotBehavior r, ScannedRobotEvent e) {
    // Adds the enemy's relative bearing to our heading and takes away the gun heading, normalized
    // to the shorter way round.
    double gunbearing = Utils.normalRelativeAngle(r.getHeading() + e.getBearing() - r.getGunHeading());
    r.turnGun(gunbearing);
    if (r.getGunHeat() == 0)
      return r.fireBullet(strength);
    return null;
  }

}
