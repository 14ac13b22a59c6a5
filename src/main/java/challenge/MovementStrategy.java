package challenge;

import robocode.ScannedRobotEvent;

/**
 * Drives r for one turn, the enemy being seen in e.
 */
public interface MovementStrategy {

  /**
   * s is the power of a shot the enemy just fired, or 0 if it fired none.
   */
  void move(SimpleRobotBehavior r, ScannedRobotEvent e, double s);

}
