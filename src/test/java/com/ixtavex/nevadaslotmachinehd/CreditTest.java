/*
 * Checks that the credit survives leaving with back and reappears on the next start. Also checks
 * that a score file holding no number falls back to the initial credit.
 */
package com.ixtavex.nevadaslotmachinehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {

	/** Stops the System.exit of onBackPressed, which would end the test JVM. */
	private static void back(NevadaSlotsActivity activity) {
		// Allows every permission except exit, which becomes a SecurityException that the catch
		// swallows; finally removes the manager however onBackPressed ends.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.onBackPressed();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void backKeepsTheCreditForTheNextStart() {
		NevadaSlotsActivity a = Game.start();
		a.mCredit = 1234;
		back(a);
		assertTrue(a.isFinishing());
		NevadaSlotsActivity next = Game.start();
		assertEquals(1234, next.mCredit);
		assertTrue(Game.texts(NevadaSlotsActivity.getScene()).contains("CREDIT 1234"));
	}

	@Test
	public void scoreFileThatIsNoNumberStartsAtInitialCredit() throws IOException {
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(NevadaSlotsActivity.SCORE_FILE, 0);
		// A non-number in the score file, which the next start must reject.
		out.write("lots".getBytes());
		out.close();
		assertEquals(NevadaSlotsActivity.INITIAL_CREDIT, Game.start().mCredit);
	}
}
