/*
 * Aims at where an enemy moving straight at constant speed will be and fires there. Bullet power
 * is scaled by distance, the same way as in Circular. The enemy is stepped along its current
 * heading until the bullet can reach it, then the gun turns toward that point.
 */
package challenge;

import robocode.Bullet;
import robocode.Rules;
import robocode.ScannedRobotEvent;

public class Linear implements TargetingStrategy {

  private double minStrength = Rules.MAX_BULLET_POWER;
  private double maxStrength = Rules.MAX_BULLET_POWER;
  private double minDist = 1000;
  private double maxDist = 1000;

  public Linear() {}

  public Linear(double strength) {
    minStrength = strength;
    maxStrength = strength;
  }

  public Linear(double minStrength, double maxStrength, double maxDist, double minDist) {
    this.minStrength = minStrength;
    this.maxStrength = maxStrength;
    this.minDist = minDist;
    this.maxDist = maxDist;
  }

  public Bullet target(SimpleRobotBehavior r, ScannedRobotEvent e) {
    double strength = minStrength + (1 - Math.max(0, Math.min(1, (e.getDistance() - maxDist) / (minDist - maxDist))))
      *(maxStrength - minStrength);
    double speed = Rules.getBulletSpeed(strength); 
    double x = r.getX();
    double y = r.getY();
    double ex = x + e.getDistance() * Utils.sin(r.getHeading() + e.getBearing());
    double ey = y + e.getDistance() * Utils.cos(r.getHeading() + e.getBearing());
    // Starting at -1 means the enemy takes one step before the bullet travels; unlike Circular,
    // the number of steps has no cap.
    double t = -1;
    // step the enemy along a straight line until the bullet can reach it
    while (length(ex-x, ey-y) > speed*t) {
      ex += e.getVelocity() * Utils.sin(e.getHeading());
      ey += e.getVelocity() * Utils.cos(e.getHeading());
      t += 1;
    }

    double toTurn = Utils.atan2(ex - x, ey - y);
    double gunbearing = Utils.normalRelativeAngle(toTurn - r.getGunHeading());
    r.turnGun(gunbearing);
    // Fires only if the gun is cool, the predicted point is within the 800 by 600 field, and the
    // gun is within 20 of the aim.
    if(r.getGunHeat() == 0 && ex >= 0 && ex <= 800 && ey >=0 && ey <=600 && Math.abs(gunbearing) <= 20)
      return r.fireBullet(strength);
    return null;
  }

  public double length(double x, double y) {
    return Math.sqrt(x*x+y*y);
  }

}
