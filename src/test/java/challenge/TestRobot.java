package challenge;

import java.util.ArrayList;
import java.util.Arrays;

import robocode.Bullet;
import robocode.Event;
import robocode.ScannedRobotEvent;

/**
 * Stands in for Robocode in the tests: a robot composed by AdvancedContainer whose position,
 * headings and gun heat the test sets, and which keeps the last command of each kind.
 */
class TestRobot extends AdvancedContainer {

  double x = 400, y = 300, heading, gunHeading, radarHeading, gunHeat, velocity;
  double radarTurn, gunTurn, bodyTurn, distance, maxVelocity = Double.NaN;
  ArrayList<Bullet> fired = new ArrayList<Bullet>();

  TestRobot(MovementStrategy m, TargetingStrategy... targeting) {
    super(targeting, m);
  }

  /**
   * One turn of SimpleRobot.run: the behavior reads the events that the handlers kept.
   */
  void turn(Event... e) {
    events.clear();
    events.addAll(Arrays.asList(e));
    behavior.execute();
  }

  /**
   * The event takes its angles in radians.
   */
  static ScannedRobotEvent enemy(double energy, double bearing, double distance, double heading, double velocity) {
    return new ScannedRobotEvent("sample.SpinBot", energy, Math.toRadians(bearing), distance,
        Math.toRadians(heading), velocity, false);
  }

  @Override public double getX() { return x; }
  @Override public double getY() { return y; }
  @Override public double getHeading() { return heading; }
  @Override public double getGunHeading() { return gunHeading; }
  @Override public double getRadarHeading() { return radarHeading; }
  @Override public double getGunHeat() { return gunHeat; }
  @Override public double getVelocity() { return velocity; }
  @Override public void setTurnRadarRight(double a) { radarTurn = a; }
  @Override public void setTurnGunRight(double a) { gunTurn = a; }
  @Override public void setTurnRight(double a) { bodyTurn = a; }
  @Override public void setAhead(double d) { distance = d; }
  @Override public void setMaxVelocity(double v) { maxVelocity = v; }

  @Override public Bullet setFireBullet(double power) {
    if (gunHeat > 0)
      return null;
    Bullet b = new Bullet(gunHeading, x, y, power, "challenge.Drifter*", null, true, fired.size());
    fired.add(b);
    return b;
  }

}
