/*
 * Aims at where a circling enemy will be and fires there. It sets bullet power from distance,
 * projects the enemy forward each tick while adding the heading change seen between scans, then
 * turns the gun toward that point. It fires only when the conditions below are met.
 */
package challenge;

import robocode.Bullet;
import robocode.Rules;
import robocode.ScannedRobotEvent;

public class Circular implements TargetingStrategy {

  private double minStrength = Rules.MAX_BULLET_POWER;
  private double maxStrength = Rules.MAX_BULLET_POWER;
  private double minDist = 1000;
  private double maxDist = 1000;
  private double lastEHeading = 0;

  public Circular() {}

  public Circular(double strength) {
    minStrength = strength;
    maxStrength = strength;
  }

  public Circular(double minStrength, double maxStrength, double maxDist, double minDist) {
    this.minStrength = minStrength;
    this.maxStrength = maxStrength;
    this.minDist = minDist;
    this.maxDist = maxDist;
  }

  public Bullet target(SimpleRobotBehavior r, ScannedRobotEvent e) {
    // Interpolates power by distance: min 1, max 3, maxDist 600, minDist 200 at distance 400 gives
    // ratio 0.5, so power is 2.
    double strength = minStrength + (1 - Math.max(0, Math.min(1, (e.getDistance() - maxDist) / (minDist - maxDist))))
      *(maxStrength - minStrength);
    double speed = Rules.getBulletSpeed(strength); 
    double x = r.getX();
    double y = r.getY();
    // x uses sine and y cosine of the absolute bearing, so headings run clockwise from north.
    double ex = x + e.getDistance() * Utils.sin(r.getHeading() + e.getBearing());
    double ey = y + e.getDistance() * Utils.cos(r.getHeading() + e.getBearing());
    double eh = e.getHeading();
    // The loop ends once the bullet's travel covers the enemy's distance, and it stops after 100
    // steps in any case.
    double t = -1;
    // step the enemy along its turning path until the bullet can reach it
    while (length(ex-x, ey-y) > speed*t && t < 100) {
      eh += e.getHeading() - lastEHeading;
      ex += e.getVelocity() * Utils.sin(eh);
      ey += e.getVelocity() * Utils.cos(eh);
      t++;
    }

    double toTurn = Utils.atan2(ex - x, ey - y);
    double gunbearing = Utils.normalRelativeAngle(toTurn - r.getGunHeading());
    r.turnGun(gunbearing);
    // Fires only if the gun is cool, the predicted point lies within the 800 by 600 field, and the
    // gun is within 20 of the aim.
    if(r.getGunHeat() == 0 && ex >= 0 && ex <= 800 && ey >=0 && ey <=600 && Math.abs(gunbearing) <= 20)
      return r.fireBullet(strength);
    // Stores the heading so the next call can measure the turn rate.
    lastEHeading = e.getHeading();
    return null;
  }

  public double length(double x, double y) {
    return Math.sqrt(x*x+y*y);
  }

}
