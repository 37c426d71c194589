/*
 * When a JUnit session opens, this boots the loader and sets its class loader as the thread's
 * context loader. Any boot failure is rethrown unchecked and ends the session.
 */
package ink.huix.keepInventoryMod;

import net.xiaoyu233.fml.launch.Launcher;

import org.junit.platform.launcher.*;

public class BootListener implements LauncherSessionListener {
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(Launcher.boot());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
