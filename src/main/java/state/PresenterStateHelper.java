package state;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Saves a presenter's state into the screen's Bundle and puts it back: each field the presenter's
 * own classes declare (not static, not final) whose value is a Parcelable, a String, a number, a
 * boolean or an enum, under the key "presenter.<class>.<field>". Views, repositories and other
 * references are left out; a field with no saved value keeps its current one.
 */
public final class PresenterStateHelper {

    private PresenterStateHelper() {
    }

    public static void saveState(Object presenter, Bundle outState) {
        if (outState == null) return;
        for (Class<?> type = presenter.getClass(); isPresenterClass(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!isState(field)) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(presenter);
                    String key = key(type, field);
                    if (value instanceof Parcelable) {
                        outState.putParcelable(key, (Parcelable) value);
                    } else if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Enum) {
                        outState.putSerializable(key, (Serializable) value);
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // A field that cannot be read is not part of the saved state.
                }
            }
        }
    }

    public static void restoreState(Object presenter, Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        savedInstanceState.setClassLoader(presenter.getClass().getClassLoader());
        for (Class<?> type = presenter.getClass(); isPresenterClass(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                String key = key(type, field);
                if (!isState(field) || !savedInstanceState.containsKey(key)) continue;
                try {
                    field.setAccessible(true);
                    field.set(presenter, savedInstanceState.get(key));
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // A value of another type (an older state) leaves the field as it is.
                }
            }
        }
    }

    /** The base classes in ui.base hold no screen state. */
    private static boolean isPresenterClass(Class<?> type) {
        return type != null && type != Object.class
                && !type.getName().startsWith("fr.evvivex.pvo2mobility.ui.base.");
    }

    private static boolean isState(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.isSynthetic();
    }

    private static String key(Class<?> type, Field field) {
        return "presenter." + type.getName() + "." + field.getName();
    }
}
