/*
 * Starts the app's launcher activity under Robolectric with native graphics, prints the visible
 * text of the screen and of the latest dialog while it is still showing, and writes the screen as
 * a PNG.
 */
package com.selravo.pegsolitaire;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * The host's part, not a test: starts the manifest's launcher activity as the launcher does, prints what
 * the screen and any dialog show, and saves a picture of the screen as target/start.png.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws Exception {
    // Sends log output to standard output, so it appears with the printed text.
    ShadowLog.stream = System.out;
    Application app = RuntimeEnvironment.getApplication();
    // The launcher is read from the manifest rather than named here, so the run follows whichever
    // activity the manifest marks.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup drives the activity through create, start and resume, so its views are laid out and
    // have sizes before they are read or drawn.
    View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();

    System.out.println("== Screen: " + launcher.getSimpleName());
    print(screen);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("== Dialog");
      print(dialog.getWindow().getDecorView());
    }

    // The bitmap takes the decor view's laid-out size; a zero width or height would make
    // createBitmap throw.
    Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(picture));
    // try-with-resources closes the file even when compressing fails.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== Picture: target/start.png");
  }

  /**
   * Walks the tree depth first and prints text in layout order; hidden containers are still walked
   * into but print nothing, since isShown is false below a hidden parent.
   */
  private static void print(View view) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
      System.out.println("[" + ((TextView) view).getText() + "]");
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
