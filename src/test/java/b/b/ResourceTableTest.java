/*
 * Runs under Robolectric to check that the public int constants of drawable and layout match the
 * packaged resource table. Each constant is checked by looking up the resource name for its value,
 * and sample entries are then loaded as the expected drawable and view types. A last test expects
 * lookups of unassigned IDs to fail.
 */
package b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checks the two ID classes against the resource table that the build packages. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    /**
     * The Robolectric application context supplies the resources and theme that every test uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    /** Every constant of the class is the ID of the resource of its own name and type. */
    private void assertEachConstantNamesItsResource(Class<?> type) throws IllegalAccessException {
        // getInt(null) reads each field without an instance, so every public field of the class
        // must be a static int.
        for (Field field : type.getFields()) {
            // For example, field notification_bg of drawable gives "b.b:drawable/notification_bg",
            // the package:type/entry form that getResourceName returns.
            String name = "b.b:" + type.getSimpleName() + "/" + field.getName();
            assertEquals(name, resources.getResourceName(field.getInt(null)));
        }
    }

    @Test
    public void drawableConstantsLoadTheirDrawables() throws IllegalAccessException {
        assertEachConstantNamesItsResource(drawable.class);
        assertTrue(resources.getDrawable(drawable.notification_bg, context.getTheme())
                instanceof StateListDrawable);
        assertTrue(resources.getDrawable(drawable.abc_vector_test, context.getTheme())
                instanceof VectorDrawable);
    }

    @Test
    public void layoutConstantsInflateTheirLayouts() throws IllegalAccessException {
        assertEachConstantNamesItsResource(layout.class);
        View view = LayoutInflater.from(context)
                .inflate(layout.custom_dialog, new FrameLayout(context), false);
        assertTrue(view instanceof RelativeLayout);
        // The button ID is found by name at runtime, not through a constant.
        int button = resources.getIdentifier("dialog_button", "id", "b.b");
        assertTrue(view.findViewById(button) instanceof Button);
    }

    /** An ID in a gap between the constants names nothing. */
    @Test
    public void gapsBetweenConstantsNameNothing() {
        assertThrows(Resources.NotFoundException.class, () -> resources.getDrawable(0x7f07005c, null));
        assertThrows(Resources.NotFoundException.class, () -> resources.getLayout(0x7f0b001c));
    }
}
