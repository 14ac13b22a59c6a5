/*
 * Tests AdvancedBase's choice among strategies through a TestRobot with a recording movement and
 * three Direct aims. Scores live in the static AdvancedBase.successes, so each test resets them
 * first. The tests then check the roulette draw, the per-strategy bullet lists under hit, miss and
 * collision events, and the shot powers inferred from enemy energy drops.
 */
package challenge;

import static challenge.TestRobot.enemy;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.HitByBulletEvent;

public class AdvancedBaseTest {

  /**
   * The shot power the lambda movement receives each turn, in turn order.
   */
  ArrayList<Double> shots = new ArrayList<Double>();
  TestRobot robot = new TestRobot((r, e, s) -> shots.add(s), new Direct(), new Direct(), new Direct());
  AdvancedBase base = (AdvancedBase) robot.behavior;

  @Before public void resetScores() {
    // successes is static and shared across tests, so it must be reset before each one.
    AdvancedBase.successes = new double[] { 0.1, 0.1, 0.1 };
  }

  @Test public void rouletteDrawsEachStrategyByItsShareOfTheScores() {
    // The shares are 1/4, 1/2 and 1/4, so 2000 draws should give about 500, 1000 and 500, each
    // within 100.
    AdvancedBase.successes = new double[] { 0.1, 0.2, 0.1 };
    int[] drawn = new int[4];
    for (int n=0; n<2000; n++) {
      base.chooseNext();
      drawn[base.next]++;
    }
    assertEquals(500, drawn[0], 100);
    assertEquals(1000, drawn[1], 100);
    assertEquals(500, drawn[2], 100);
  }

  @Test public void aHitRaisesTheFiringStrategysScoreAndAMissOrCollisionLowersIt() {
    Bullet[] shot = new Bullet[3];
    for (int i=0; i<3; i++) {
      // Forces the strategy for this turn, so each Direct fires one bullet that should be recorded
      // in its own list.
      base.next = i;
      robot.turn(enemy(100, 0, 300, 0, 0));
      shot[i] = robot.fired.get(i);
      assertTrue(base.bulletlist[i].contains(shot[i]));
    }
    Bullet theirs = new Bullet(0, 0, 0, 1, "sample.SpinBot", null, true, 99);
    robot.turn(new BulletHitEvent("sample.SpinBot", 80, shot[0]), new BulletMissedEvent(shot[1]),
        new BulletHitBulletEvent(shot[2], theirs));
    // From 0.1, a hit is expected to raise the score to 0.109, and a miss or bullet collision to
    // lower it to 0.099.
    assertArrayEquals(new double[] { 0.109, 0.099, 0.099 }, AdvancedBase.successes, 1e-12);
    for (int i=0; i<3; i++)
      assertTrue(base.bulletlist[i].isEmpty());
  }

  @Test public void anEnergyDropOfUpToThreeIsHandedToTheMovementAsAShot() {
    robot.turn(enemy(100, 0, 300, 0, 0));
    // A hot gun stops further shots of ours, so fired keeps only the first bullet, used below.
    robot.gunHeat = 1;
    // A drop from 100 to 97.5 is 2.5, handed on as a shot; the next drop, of 5.5, exceeds 3 and
    // gives 0.
    robot.turn(enemy(97.5, 0, 300, 0, 0));
    robot.turn(enemy(92, 0, 300, 0, 0));
    // Hit by a bullet of power 2, the enemy gains 6: 98, then fires 2.
    robot.turn(new HitByBulletEvent(0, new Bullet(0, 0, 0, 2, "sample.SpinBot", null, true, 99)), enemy(96, 0, 300, 0, 0));
    // Our first bullet, of power 3, takes 16, then the enemy fires 1.
    robot.turn(new BulletHitEvent("sample.SpinBot", 80, robot.fired.get(0)), enemy(79, 0, 300, 0, 0));
    assertEquals(java.util.Arrays.asList(0.0, 2.5, 0.0, 2.0, 1.0), shots);
  }

}
