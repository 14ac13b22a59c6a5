/*
 * Wraps a SimpleRobot so that strategies see only per-turn commands and readings. The event
 * getters filter the robot's shared event list by type on every call. So they see only events kept
 * since SimpleRobot.run last cleared the list, which it does after each behavior turn. Command
 * methods forward to the robot's non-blocking set* calls, which take effect when the robot
 * executes its turn.
 */
package challenge;

import java.util.ArrayList;

import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.Event;
import robocode.HitByBulletEvent;
import robocode.ScannedRobotEvent;

/**
 * What a SimpleRobot does: start() once, then execute() once a turn. Turns, moves and shots are
 * the robot's per-turn commands, angles in degrees.
 */
public abstract class SimpleRobotBehavior {

  /**
   * Fixed at construction; the event getters read this robot's events list directly.
   */
  private final SimpleRobot robot;

  public SimpleRobotBehavior(SimpleRobot r) {
    robot = r;
  }

  abstract void start();

  abstract void execute();

  public ArrayList<BulletHitEvent> getBulletHitEvents() {
    return events(BulletHitEvent.class);
  }

  public ArrayList<BulletHitBulletEvent> getBulletHitBulletEvents() {
    return events(BulletHitBulletEvent.class);
  }

  public ArrayList<BulletMissedEvent> getBulletMissedEvents() {
    return events(BulletMissedEvent.class);
  }

  public ArrayList<HitByBulletEvent> getHitByBulletEvents() {
    return events(HitByBulletEvent.class);
  }

  public ArrayList<ScannedRobotEvent> getScannedRobotEvents() {
    return events(ScannedRobotEvent.class);
  }

  /**
   * Builds a fresh list on each call and keeps the events' arrival order. If no event of the type
   * is present, the result is an empty list, not null.
   */
  private <T extends Event> ArrayList<T> events(Class<T> type) {
    ArrayList<T> list = new ArrayList<T>();
    // Reads the list the handlers fill between turns, so results depend on run() clearing it only
    // after execute().
    for (Event e : robot.events) {
      if (type.isInstance(e))
        list.add(type.cast(e));
    }
    return list;
  }

  public void turnRadar(double angle) {
    robot.setTurnRadarRight(angle);
  }

  /**
   * A relative turn in degrees: positive turns right (clockwise), negative turns left.
   */
  public void turnGun(double angle) {
    robot.setTurnGunRight(angle);
  }

  public void turn(double angle) {
    robot.setTurnRight(angle);
  }

  public void ahead(double distance) {
    robot.setAhead(distance);
  }

  public void setMaxVelocity(double velocity) {
    robot.setMaxVelocity(velocity);
  }

  /**
   * Returns the bullet fired, or null if the gun is hot or the robot lacks the energy.
   */
  public Bullet fireBullet(double power) {
    return robot.setFireBullet(power);
  }

  public double getX() {
    return robot.getX();
  }

  public double getY() {
    return robot.getY();
  }

  public double getHeading() {
    return robot.getHeading();
  }

  public double getGunHeading() {
    return robot.getGunHeading();
  }

  public double getRadarHeading() {
    return robot.getRadarHeading();
  }

  /**
   * Zero means the gun can fire this turn; Direct checks this before firing.
   */
  public double getGunHeat() {
    return robot.getGunHeat();
  }

  public double getVelocity() {
    return robot.getVelocity();
  }

}
