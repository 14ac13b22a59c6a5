package challenge;

import robocode.ScannedRobotEvent;

/**
 * Keeps the robot where it stands: it never drives or turns it.
 */
public class Still implements MovementStrategy {

  public void move(SimpleRobotBehavior r, ScannedRobotEvent e, double s) {}

}
