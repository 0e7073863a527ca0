/*
 * Exercises the generic reflection helpers: builder-style accessors for fields, methods, static
 * methods and constructors, the class utilities in Reflection and Reflector, and BuildInfo's SDK
 * and ROM detection. Accessors are set up with chained with* calls, then used with get, set,
 * invoke or create; when lookup or the call fails they return the configured default and report
 * the outcome through an optional ResultCallback instead of throwing. The ROM checks turn true
 * after system properties are overridden, so they read the properties at call time rather than
 * keeping the first answer.
 */
package app.reflect;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ComponentName;
import android.os.Build;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ipc.ServiceConnectionHolder;

/** Accessors, class utilities, build and ROM detection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReflectionTest {

    @Test
    public void accessorsWriteHiddenStateCallMethodsAndFallBackToDefaults() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // the class of the first instance is used when none is given
        new FieldAccessor<Integer>().withFieldName("mCurTextColor").set(tv, 0xFF112233);
        // The public getter shows the accessor's write reached mCurTextColor on this instance.
        assertEquals(0xFF112233, tv.getCurrentTextColor());
        // The field does not exist, so get returns the default 7; setLogErrors(false) keeps this
        // expected failure quiet.
        assertEquals(Integer.valueOf(7), new FieldAccessor<Integer>().withClass(TextView.class)
                .withFieldName("mNoSuchField").setLogErrors(false).setDefaultValue(7).get(tv));

        final Boolean[] succeeded = new Boolean[1];
        // The callback gets true after a successful call and false after a failed one; the
        // one-slot array lets the lambda store it.
        ResultCallback callback = ok -> succeeded[0] = ok;
        MethodAccessor<Integer> getColor = new MethodAccessor<Integer>().withMethodName("getCurrentTextColor");
        // No class is given, so the method is looked up on tv's class and returns the color
        // written above.
        assertEquals(Integer.valueOf(0xFF112233), getColor.invoke(tv, callback));
        assertTrue(succeeded[0]);
        // A String passed where int is declared makes the call fail, so the default -1 comes back
        // and the callback gets false.
        assertEquals(Integer.valueOf(-1), new MethodAccessor<Integer>().withClass(TextView.class)
                .withMethodName("setTextColor").withParamTypes(int.class).setDefaultValue(-1).invoke(tv, "bad", callback));
        assertFalse(succeeded[0]);

        // a same-named method of another arity is not taken for the asked one
        assertTrue(ServiceConnectionHolder.connectedWithFlag.hasMethod());
        assertFalse(ServiceConnectionHolder.connected.hasMethod());
        // With a null class nothing can be looked up, so hasMethod gives false instead of
        // throwing.
        assertFalse(new StaticMethodAccessor<>().withClass(null).withMethodName("x").hasMethod());

        // The constructor is picked by its two String parameter types and then called with "p" and
        // "p.C".
        ComponentName cn = new ConstructorAccessor<ComponentName>().withClass(ComponentName.class)
                .withParamTypes(String.class, String.class).create("p", "p.C");
        assertEquals("p.C", cn.getClassName());
    }

    @Test
    public void classUtilitiesLoadInspectAndCopy() {
        assertNotNull(Reflection.load("android.app.ContextImpl"));
        // load gives null for an unknown class name rather than throwing.
        assertNull(Reflection.load("no.Such"));
        assertSame(Reflection.class, Reflector.load("app.reflect.Reflection"));
        // The result includes List and Collection but, per the next assertion, not Iterable, so
        // the walk does not reach every ancestor interface.
        List<Class> supertypes = Arrays.asList(Reflection.getAllSupertypes(ArrayList.class));
        assertTrue(supertypes.contains(List.class) && supertypes.contains(java.util.Collection.class));
        assertFalse(supertypes.contains(Iterable.class));
        assertTrue(Reflection.isAssignable(ArrayList.class, List.class));

        ComponentName from = new ComponentName("a", "a.B"), to = new ComponentName("x", "x.Y");
        // copyFields writes the ComponentName fields of from into to, after which the two are
        // equal.
        Reflection.copyFields(from, to, ComponentName.class);
        assertEquals(from, to);
        // findMethodByName finds getClassName by name alone, and invokeMethodSafely calls it on to
        // with null as its third argument and returns its value.
        assertEquals("a.B", Reflection.invokeMethodSafely(to,
                Reflection.findMethodByName(ComponentName.class, "getClassName"), null));
    }

    @Test
    public void buildInfoReadsSdkAndRomProperties() {
        // The runtime's SDK here is at least 29, so exactly one of the two flags is set.
        assertTrue(BuildInfo.sdkAtLeast29 && !BuildInfo.sdkBelow29);
        assertEquals(Build.VERSION.PREVIEW_SDK_INT, BuildInfo.getPreviewSdkInt());
        assertFalse(BuildInfo.isMiui());
        assertFalse(BuildInfo.isEmui());
        // Overriding the two vendor properties makes both checks return true on the next call.
        ShadowSystemProperties.override("ro.miui.ui.version.code", "9");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_9.1");
        assertTrue(BuildInfo.isMiui());
        assertTrue(BuildInfo.isEmui());
    }
}
