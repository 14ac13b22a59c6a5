package challenge;

import java.util.ArrayList;

import robocode.AdvancedRobot;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.Event;
import robocode.HitByBulletEvent;
import robocode.ScannedRobotEvent;

/**
 * The robot that Robocode runs. Its behavior starts once, then acts once a turn.
 */
public class SimpleRobot extends AdvancedRobot {

  SimpleRobotBehavior behavior;
  /**
   * The engine hands each event to its handler during execute() and drops it from the queue, so
   * the handlers keep them here until the behavior's next turn has read them.
   */
  ArrayList<Event> events = new ArrayList<Event>();

  @Override public void run() {
    setAdjustGunForRobotTurn(true);
    setAdjustRadarForRobotTurn(true);
    setAdjustRadarForGunTurn(true);
    behavior.start();
    while (true) {
      behavior.execute();
      events.clear();
      execute();
    }
  }

  @Override public void onScannedRobot(ScannedRobotEvent e) {
    events.add(e);
  }

  @Override public void onBulletHit(BulletHitEvent e) {
    events.add(e);
  }

  @Override public void onBulletHitBullet(BulletHitBulletEvent e) {
    events.add(e);
  }

  @Override public void onBulletMissed(BulletMissedEvent e) {
    events.add(e);
  }

  @Override public void onHitByBullet(HitByBulletEvent e) {
    events.add(e);
  }

}
