/*
 * Drives the language picker, which reads and writes key idiomaSiglas in the "idioma" preferences.
 * The first test opens it the way the menu does and survives a recreate. It then switches to
 * Russian, applies the change, and follows the intent started on teardown back to a menu in
 * Russian. The second test checks that an unrecognised code selects English.
 */
package com.renvato.real.gol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IdiomaTest {

    @Test
    public void aplicarGuardaElIdiomaYVuelveAlMenu() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences idioma = app.getSharedPreferences("idioma", Context.MODE_PRIVATE);
        // "ja" is stored, so Japanese must be the button checked on opening.
        idioma.edit().putString("idiomaSiglas", "ja").commit();
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        menu.findViewById(R.id.idioma).performClick();
        Intent abrir = shadowOf(menu).getNextStartedActivity();

        ActivityController<Idioma> controlador = Robolectric.buildActivity(Idioma.class, abrir).setup();
        // Girar la pantalla la vuelve a crear sin abrir el menú
        controlador.recreate();
        Idioma pantalla = controlador.get();
        // Recreating destroys and rebuilds the screen, yet nothing may start; the return to the
        // menu is expected only after a real close.
        assertNull(shadowOf(pantalla).getNextStartedActivity());
        RadioGroup grupo = (RadioGroup) pantalla.findViewById(R.id.idiomaJapones).getParent();
        // The group is reached through the Japanese button's parent and is expected to hold twenty
        // options.
        assertEquals(20, grupo.getChildCount());
        assertEquals(R.id.idiomaJapones, grupo.getCheckedRadioButtonId());

        pantalla.findViewById(R.id.idiomaRuso).performClick();
        assertEquals(R.id.idiomaRuso, grupo.getCheckedRadioButtonId());
        pantalla.findViewById(R.id.aplicar).performClick();
        // The stored code is read back right after the tap, so applying must have written "ru" by
        // then.
        assertEquals("ru", idioma.getString("idiomaSiglas", null));
        assertTrue(pantalla.isFinishing());

        // Al cerrarse abre el menú, ya en el idioma nuevo
        controlador.pause().stop().destroy();
        // The intent is read from the destroyed screen, because the menu is expected to start
        // during teardown, not on the apply tap.
        Intent vuelta = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Menu.class.getName(), vuelta.getComponent().getClassName());
        Menu nuevo = Robolectric.buildActivity(Menu.class, vuelta).setup().get();
        assertEquals(app.getString(R.string.boton3_ruso), ((TextView) nuevo.findViewById(R.id.boton3_text)).getText().toString());
    }

    @Test
    public void unCodigoDesconocidoMarcaIngles() {
        Context app = RuntimeEnvironment.getApplication();
        // "zz" matches no option, so English must be checked both on the button and in its group.
        app.getSharedPreferences("idioma", Context.MODE_PRIVATE).edit().putString("idiomaSiglas", "zz").commit();
        Idioma pantalla = Robolectric.buildActivity(Idioma.class).setup().get();
        assertTrue(((RadioButton) pantalla.findViewById(R.id.idiomaIngles)).isChecked());
        assertEquals(R.id.idiomaIngles, ((RadioGroup) pantalla.findViewById(R.id.idiomaIngles).getParent()).getCheckedRadioButtonId());
    }
}
