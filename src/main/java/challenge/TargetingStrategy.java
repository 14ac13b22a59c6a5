package challenge;

import robocode.Bullet;
import robocode.ScannedRobotEvent;

/**
 * Aims the gun of r at the enemy seen in e, and fires when it can.
 */
public interface TargetingStrategy {

  /**
   * Returns the bullet fired, or null if none was.
   */
  Bullet target(SimpleRobotBehavior r, ScannedRobotEvent e);

}
