/*
 * Runs a ten-round Robocode battle of toz.Gnome against a sample enemy, counting wins and wall-hit
 * turns through a listener, then asserts on those counts.
 */
package toz;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class GnomeTest {
	int wins, turns, hits;

	void battle(String enemy) {
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(new BattleAdaptor() {
			public void onBattleCompleted(BattleCompletedEvent e) {
				wins = e.getIndexedResults()[0].getFirsts();
			}

			public void onTurnEnded(TurnEndedEvent e) {
				turns++;
				if (e.getTurnSnapshot().getRobots()[0].getState() == RobotState.HIT_WALL) {
					hits++;
				}
			}
		});
		// Passing true makes runBattle block until the battle completes, so the counters are final
		// before the assertions read them.
		engine.runBattle(new BattleSpecification(10, new BattlefieldSpecification(800, 600), engine.getLocalRepository("toz.Gnome*," + enemy)), true);
		engine.close();
	}

	@Test
	public void beatsWalls() {
		battle("sample.Walls");
		assertTrue(wins > 5);
	}

	@Test
	public void keepsOffWalls() {
		battle("sample.Crazy");
		// Wall hits must occur in under one turn in twelve; for example, 1000 turns allows at most
		// 83.
		assertTrue(hits * 12 < turns);
	}
}
