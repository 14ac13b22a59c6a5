/*
 * Runs a real headless Robocode battle through battle.sh and passes only if challenge.Drifter
 * ranks first with positive bullet damage. The script's output goes to target/battle.log, and a
 * nonzero exit code fails the test.
 */
package challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class BattleTest {

  @Test public void drifterHitsAndWinsInRobocode() throws Exception {
    Path results = Paths.get("target/robocode/results.txt");
    // Deleting old results stops a stale file from passing the test.
    Files.deleteIfExists(results);
    Process battle = new ProcessBuilder("sh", "battle.sh", "-nodisplay").redirectErrorStream(true)
      .redirectOutput(new File("target/battle.log")).start();
    assertEquals(0, battle.waitFor());
    // Columns: rank and name, total score, survival, survival bonus, bullet damage, ...
    String[] drifter = null;
    for (String line : Files.readAllLines(results)) {
      if (line.startsWith("1st: challenge.Drifter*"))
        drifter = line.split("\t");
    }
    // drifter stays null unless some line ranks Drifter first, and then the test fails.
    assertTrue(drifter != null && Double.parseDouble(drifter[4]) > 0);
  }

}
