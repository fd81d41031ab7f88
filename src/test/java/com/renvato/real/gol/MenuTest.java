/*
 * Checks the menu's three buttons with German stored. The boton3 label shows a German alert
 * followed by an interstitial, online starts Carga and keeps the menu open, and idioma starts
 * Idioma and finishes the menu.
 */
package com.renvato.real.gol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void botonesDelMenu() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("idioma", Context.MODE_PRIVATE).edit().putString("idiomaSiglas", "de").commit();
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        assertEquals(app.getString(R.string.boton3_aleman), ((TextView) menu.findViewById(R.id.boton3_text)).getText().toString());

        // Botón 3: el aviso en el idioma guardado y, después, el intersticial
        menu.findViewById(R.id.boton3_text).performClick();
        List<Dialog> mostrados = ShadowDialog.getShownDialogs();
        // Two dialogs are expected, in order: the alert first, then the interstitial.
        assertEquals(2, mostrados.size());
        AlertDialog aviso = (AlertDialog) mostrados.get(0);
        assertEquals(app.getString(R.string.boton3_aleman), shadowOf(aviso).getTitle().toString());
        assertEquals(app.getString(R.string.mensaje_boton_aleman), shadowOf(aviso).getMessage().toString());
        assertEquals(app.getString(R.string.ok_boton_aleman), aviso.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(mostrados.get(1).isShowing());
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK is handled through the main looper, so idling comes before checking that the alert
        // closed and the menu stayed open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(aviso.isShowing());
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.online).performClick();
        assertEquals(Carga.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.idioma).performClick();
        assertEquals(Idioma.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Only the language button finishes the menu, and IdiomaTest expects Idioma to open a
        // fresh Menu when it closes.
        assertTrue(menu.isFinishing());
    }
}
