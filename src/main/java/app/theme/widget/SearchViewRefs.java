/*
 * Gives reflective access to the search plate view inside the androidx SearchView.
 */
package app.theme.widget;

import android.view.View;

import app.reflect.FieldAccessor;
import app.reflect.Reflection;

public class SearchViewRefs {

    public static final Class searchViewClass =
            Reflection.load("androidx.appcompat.widget.SearchView");

    /**
     * If the class fails to load, get uses the first instance's class instead.
     */
    public static FieldAccessor<View> searchPlateField =
            new FieldAccessor<View>()
                    .withClass(searchViewClass)
                    .withFieldName("mSearchPlate");
}
