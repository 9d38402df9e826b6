package lq.rekpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** TOOL, NOT TO BE COMMITTED: renders layouts (-Dlayouts=a,b,c) to target/layouts/NAME.png as a 360x640dp hdpi screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class RenderLayouts {
    @Test
    public void render() throws Exception {
        String names = System.getProperty("layouts", "");
        for (String name : names.split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            int id = a.getResources().getIdentifier(name, "layout", "lq.rekpay");
            FrameLayout root = new FrameLayout(a);
            a.setContentView(root);
            try {
                View v = LayoutInflater.from(a).inflate(id, root, false);
                root.addView(v);
            } catch (Exception e) {
                System.out.println("RENDER FAILED " + name + ": " + e);
                continue;
            }
            shadowOf(Looper.getMainLooper()).idle();
            View decor = a.getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(b));
            File f = new File("target/layouts/" + name + ".png");
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
            System.out.println("RENDERED " + f.getAbsolutePath());
        }
    }
}
