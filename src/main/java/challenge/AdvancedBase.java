/*
 * Fires at a scanned enemy with one of three targeting strategies, picked at random before each
 * shot and weighted by a score of past hits. Each fired bullet is filed under the strategy that
 * fired it. Later hit, collision and miss events find that strategy and raise or lower its score.
 * The radar spins until it scans an enemy, then swings back over it each turn to keep the lock. An
 * estimate of enemy energy lets a drop in its energy count as enemy fire, and that drop is passed
 * to the movement strategy.
 */
package challenge;

import java.util.ArrayList;

import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.HitByBulletEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;

public class AdvancedBase extends SimpleRobotBehavior {

  TargetingStrategy[] targeting = new TargetingStrategy[3];
  /**
   * Static, so every instance shares the scores; equal starting values give each strategy the same
   * first chance.
   */
  static double[] successes = { 0.1, 0.1, 0.1 };
  /**
   * Index i holds the bullets fired by targeting[i] that are still in flight.
   */
  ArrayList<Bullet>[] bulletlist = 
    new ArrayList[] { new ArrayList<Bullet>(), new ArrayList<Bullet>(), new ArrayList<Bullet>() };
  int next = 0;
  MovementStrategy movement = new Still();
  /**
   * Expected enemy energy: our hits lower it and its hits on us raise it, so what remains
   * unexplained is spent firing.
   */
  double eEnergy = 0;
  boolean lock = false;

  public AdvancedBase(SimpleRobot r) {
    super(r);
  }

  public AdvancedBase(SimpleRobot r, TargetingStrategy[] targeting, MovementStrategy m) {
    super(r);
    for (int i=0; i<3; i++)
      this.targeting[i] = targeting[i];
    movement = m;
  }

  public int search(Bullet e) {
    for (int i=0; i<3; i++) {
      for (Bullet b : bulletlist[i]) {
        if (b.equals(e))
          return i;
      }
    }
    return 3;
  }

  /**
   * Roulette-wheel pick, e.g. scores {0.1, 0.2, 0.1}, sum 0.4, random 0.5 gives 0.2; 0.1 < 0.2
   * leaves 0.1 and moves to index 1, and 0.2 < 0.1 fails, so next = 1.
   */
  public void chooseNext() {
    double sum = 0;
    for (int i=0; i<3; i++)
      sum += successes[i];
    sum *= Math.random();
    int i = 0;
    while (i < 3 && successes[i] < sum) {
      sum -= successes[i];
      i++;
    }
    next = i;
    System.out.println(next + "," + successes[0] + "," + successes[1] + "," + successes[2]);
  }

  @Override void start() {
    turnRadar(720);
    chooseNext();
  }

  @Override void execute() {
    for(BulletHitEvent e : getBulletHitEvents()) {
      eEnergy -= Rules.getBulletDamage(e.getBullet().getPower());
      int i = search(e.getBullet());
      bulletlist[i].remove(e.getBullet());
      // Moving average with weight 1/100: a hit takes 0.1 to 0.109 and a miss takes it to 0.099.
      successes[i] = (99 * successes[i] + 1) / 100;
    }
    for(BulletHitBulletEvent e : getBulletHitBulletEvents()) {
      int i = search(e.getBullet());
      bulletlist[i].remove(e.getBullet());
      successes[i] = (99 * successes[i]) / 100;
    }
    for(BulletMissedEvent e : getBulletMissedEvents()) {
      int i = search(e.getBullet());
      bulletlist[i].remove(e.getBullet());
      successes[i] = (99 * successes[i]) / 100;
    }
    for(HitByBulletEvent e : getHitByBulletEvents()) {
      eEnergy += Rules.getBulletHitBonus(e.getPower());
    }
    for(ScannedRobotEvent e : getScannedRobotEvents()){
      lock = true;
      double radarbearing = Utils.normalRelativeAngle(getHeading() + e.getBearing() - getRadarHeading());
      // add 10 deg
      radarbearing += (radarbearing / Math.abs(radarbearing)) * 10;
      turnRadar(radarbearing);
      // The strategy still runs while the gun is hot so the gun keeps tracking, but only a fired
      // bullet is recorded and triggers a new pick.
      if (getGunHeat() == 0) {
        Bullet b = targeting[next].target(this, e);
        if (b != null) {
          bulletlist[next].add(b);
          chooseNext();
        }
      }
      else {
        targeting[next].target(this, e);
      }
      double strength = 0;
      double delta = eEnergy - e.getEnergy();
      // A drop of more than zero and at most the maximum bullet power counts as a shot of that
      // strength.
      if (delta > 0 && delta <= Rules.MAX_BULLET_POWER)
        strength = delta;
      movement.move(this, e, strength);
      // Resets the baseline for the next scan.
      eEnergy = e.getEnergy();
    }
    // With no scan this turn, a full sweep finds the enemy again.
    if (!lock)
      turnRadar(720);
    lock = false;
  }

}
