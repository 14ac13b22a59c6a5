package challenge;

/**
 * Angles in degrees on Robocode's compass: 0 is up and angles grow clockwise, so x goes with sin
 * and y with cos.
 */
public class Utils {

  public static double normalRelativeAngle(double a) {
    return robocode.util.Utils.normalRelativeAngleDegrees(a);
  }

  public static double sin(double a) {
    return Math.sin(Math.toRadians(a));
  }

  public static double cos(double a) {
    return Math.cos(Math.toRadians(a));
  }

  /**
   * Compass heading of the vector (dx, dy).
   */
  public static double atan2(double dx, double dy) {
    return Math.toDegrees(Math.atan2(dx, dy));
  }

}
