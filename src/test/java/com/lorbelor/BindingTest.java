/*
 * Inflates data-binding layouts under Robolectric and checks that the generated binding classes
 * hold the views they name. For the confirm-order layout, reflection walks every public instance
 * field and checks its value and, for views, the view's id name.
 */
package com.lorbelor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbelor.databinding.FragConfirmOrderBinding;
import com.lorbelor.databinding.FragConfirmOrderBindingImpl;
import com.lorbelor.databinding.FragFavouritesBinding;
import com.lorbelor.databinding.FragGalleryBinding;
import com.lorbelor.databinding.HeaderHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(Activity.class));

    @Test
    public void confirmOrderLayoutBindsEveryViewInItsField() throws Exception {
        // Inflating through DataBindingUtil must give the generated Impl class.
        FragConfirmOrderBinding binding = DataBindingUtil.inflate(inflater, R.layout.frag_confirm_order, null, false);
        assertTrue(binding instanceof FragConfirmOrderBindingImpl);
        int views = 0;
        // Public non-static fields are the binding's view and included-layout fields; each must be
        // non-null, and each View's id resource name must equal the field name.
        for (Field field : FragConfirmOrderBinding.class.getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                Object value = field.get(binding);
                assertNotNull(field.getName(), value);
                if (value instanceof View) {
                    assertEquals(field.getName(), field.getName(), binding.getRoot().getResources().getResourceEntryName(((View) value).getId()));
                    views++;
                }
            }
        }
        // The layout is expected to hold exactly 107 bound views.
        assertEquals(107, views);
        // The included header must be attached in the hierarchy, not only inflated.
        assertTrue(binding.header.getRoot().getParent() != null);
        assertNotNull(binding.header.layBadge);
        // The radio buttons must sit inside their groups.
        assertEquals(binding.radioAsap, binding.orderAsap.getParent());
        assertEquals(binding.radioTip, binding.r15.getParent());
    }

    @Test
    public void favouritesAndGalleryBindTheirViews() {
        // The static inflate gives the included header as its own binding type.
        FragFavouritesBinding favourites = FragFavouritesBinding.inflate(inflater);
        assertTrue(favourites.headerId instanceof HeaderHomeBinding);
        assertTrue(favourites.listFavourite instanceof RecyclerView);
        assertEquals(R.id.txtNoRecord, favourites.txtNoRecord.getId());
        FragGalleryBinding gallery = FragGalleryBinding.inflate(inflater);
        assertEquals(R.id.viewpagerGallery, gallery.viewpagerGallery.getId());
        assertEquals(R.id.txtPageCount, gallery.txtPageCount.getId());
        assertEquals(R.id.txtNoRecord, gallery.txtNoRecord.getId());
    }
}
