/*
 * Checks that every view-binding class in lq.rekpay.databinding inflates its layout. It lists the
 * source folder, loads each class by name and calls its static inflate(LayoutInflater) by
 * reflection, so any id that is missing or has another view type fails inside inflate.
 */
package lq.rekpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

/** Every view-binding class in lq.rekpay.databinding inflates its own layout: each id exists with the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root; File.list returns null if the folder is missing.
        String[] files = new File("src/main/java/lq/rekpay/databinding").list();
        int n = 0;
        for (String f : files) {
            Class<?> c = Class.forName("lq.rekpay.databinding." + f.replace(".java", ""));
            Method inflate = c.getMethod("inflate", LayoutInflater.class);
            // a fresh host each time: two layouts may hold the same <fragment> id
            Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewBinding b;
            try {
                b = (ViewBinding) inflate.invoke(null, inflater);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Unwraps the reflective exception so the failure names the file and the real
                // inflate error.
                throw new AssertionError(f + ": " + e.getCause(), e.getCause());
            }
            assertNotNull(f, b.getRoot());
            n++;
        }
        // The count pins how many binding files were found, so adding or removing one means
        // changing this number.
        assertEquals(131, n);
    }
}
