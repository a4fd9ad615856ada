/*
 * Checks that a CardDestacadoViewModel bound to an inflated card layout follows a model swap. A
 * plain model first leaves the banner and the call-to-action button hidden. setModel with an image
 * and a call to action must then fill the same observable image field the binding holds and show
 * both views. A button click must then reach the callback with the deep link.
 */
package com.ralvirix.mitelefe.sections.container.destacado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.CardDestacadoBinding;
import com.ralvirix.useCases.destacado.CallToAction;
import com.ralvirix.useCases.destacado.CardDestacado;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardDestacadoViewModelTest {

    /** A recycled card gets a new model: the bound image field takes its image, banner and button show. */
    @Test
    public void newModelReachesTheBoundCard() {
        // The themed wrapper lets the layout's theme attributes resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CardDestacadoBinding binding = CardDestacadoBinding.inflate(LayoutInflater.from(context));
        List<String> opened = new ArrayList<>();
        CardDestacado plain = new CardDestacado();
        plain.title = "Primero";
        // The open callback records each deep link it is given, so the click can be checked
        // afterwards.
        CardDestacadoViewModel viewModel = new CardDestacadoViewModel(plain, opened::add);
        binding.setViewModel(viewModel);
        // Flushes the bindings now; otherwise the views would still show their layout defaults
        // when checked.
        binding.executePendingBindings();

        ViewGroup root = (ViewGroup) binding.getRoot();
        // Views are read by child index (0 banner, 1 title, 3 button), so reordering the root's
        // children in the layout breaks these casts.
        View banner = root.getChildAt(0);
        TextView title = (TextView) root.getChildAt(1);
        TextView button = (TextView) root.getChildAt(3);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        assertEquals("Primero", title.getText().toString());

        // Keeps the field the binding observes; setModel has to fill this same instance, since a
        // replaced field would not reach the bound view.
        ObservableField<String> boundImage = viewModel.image;
        CardDestacado full = new CardDestacado();
        full.title = "Segundo";
        full.image = new Atcode().new Base();
        full.image.basePath = "http://127.0.0.1/img/";
        full.image.filename = "card";
        full.image.ext = "jpg";
        full.callToAction = new CallToAction();
        full.callToAction.title = "Ver";
        full.callToAction.deepLink = "mitelefe://section/novela";
        viewModel.setModel(full);
        binding.executePendingBindings();

        assertSame(boundImage, viewModel.image);
        // The expected value is the medium-size URL built from the image's base path, filename and
        // extension.
        assertEquals(full.image.getURL("medium"), boundImage.get());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("mitelefe://section/novela", opened.get(0));
    }
}
