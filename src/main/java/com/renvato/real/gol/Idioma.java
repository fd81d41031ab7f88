/*
 * Lets the user pick the game's language. onCreate checks the radio button for the code saved
 * under idiomaSiglas in the idioma preferences. aplicar stores the code of the checked button
 * there and finishes, and onDestroy then opens Menu. Reading goes from code to number to button in
 * two switches, while saving tests the buttons one by one in a fixed order; both cover the same
 * twenty codes. Carga reads the same key to pick its loading text.
 */
package com.renvato.real.gol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;

public class Idioma extends Activity {
    /**
     * Same "idioma" file and idiomaSiglas key that Carga reads, so a choice saved here changes its
     * loading text.
     */
    private SharedPreferences idiomaGuardado;
    /**
     * Code chosen by aplicar and written to idiomaSiglas right after.
     */
    private String idiomaSeleccionado;
    /**
     * Intent for Menu, started from onDestroy once this screen finishes.
     */
    private Intent ventana;

    @Override
    protected void onCreate(Bundle icicle){
        // The title bar is removed before content is set, as requestWindowFeature requires; the
        // window also goes fullscreen and keeps the screen on while shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(icicle);
        setContentView(R.layout.idioma);

        // The key is set before both banners load, as in Carga.
        BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");
        BannerView banner = findViewById(R.id.banner);
        BannerView banner2 = findViewById(R.id.banner2);
        BribeTra.Banner.load(banner);
        BribeTra.Banner.load(banner2);

        // MODE_PRIVATE keeps the file to this app.
        idiomaGuardado = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        // English is the default choice; the switches below replace it only for one of the other
        // nineteen codes.
        RadioButton idioma = findViewById(R.id.idiomaIngles);
        ventana = new Intent(this, Menu.class);
        // en when nothing has been saved yet, as on first launch.
        String idiomaDetectado = idiomaGuardado.getString("idiomaSiglas", "en");
        // -1 stands for English. No case of the second switch matches it, so the English button
        // found above stays.
        int idiomaNumero = -1;

        // marcar el idioma guardado
        switch (idiomaDetectado) {
            // Numbers follow the Spanish language names in alphabetical order, Aleman 0 to
            // Vietnamita 18, and only link this switch to the next; for example "es" gives 4,
            // which picks idiomaEspanol below.
            case "en":
                idiomaNumero = -1;
                break;
            case "es":
                idiomaNumero = 4;
                break;
            case "de":
                idiomaNumero = 0;
                break;
            case "be":
                idiomaNumero = 1;
                break;
            case "cs":
                idiomaNumero = 2;
                break;
            case "ko":
                idiomaNumero = 3;
                break;
            case "fr":
                idiomaNumero = 5;
                break;
            case "el":
                idiomaNumero = 6;
                break;
            case "hi":
                idiomaNumero = 7;
                break;
            case "hu":
                idiomaNumero = 8;
                break;
            case "id":
                idiomaNumero = 9;
                break;
            case "it":
                idiomaNumero = 10;
                break;
            case "ja":
                idiomaNumero = 11;
                break;
            case "pl":
                idiomaNumero = 12;
                break;
            case "pt":
                idiomaNumero = 13;
                break;
            case "ro":
                idiomaNumero = 14;
                break;
            case "ru":
                idiomaNumero = 15;
                break;
            case "th":
                idiomaNumero = 16;
                break;
            case "uk":
                idiomaNumero = 17;
                break;
            case "vi":
                idiomaNumero = 18;
                break;
        }

        // A saved code outside the list leaves -1, so it is shown as English just like en.
        switch (idiomaNumero) {
            // Each case looks up the radio button for its number; for example "ja" became 11 above
            // and lands in case 11, idiomaJapones.
            case 0:
                idioma = findViewById(R.id.idiomaAleman);
                break;
            case 1:
                idioma = findViewById(R.id.idiomaBielorruso);
                break;
            case 2:
                idioma = findViewById(R.id.idiomaCheco);
                break;
            case 3:
                idioma = findViewById(R.id.idiomaCoreano);
                break;
            case 4:
                idioma = findViewById(R.id.idiomaEspanol);
                break;
            case 5:
                idioma = findViewById(R.id.idiomaFrances);
                break;
            case 6:
                idioma = findViewById(R.id.idiomaGriego);
                break;
            case 7:
                idioma = findViewById(R.id.idiomaHindi);
                break;
            case 8:
                idioma = findViewById(R.id.idiomaHungaro);
                break;
            case 9:
                idioma = findViewById(R.id.idiomaIndonesio);
                break;
            case 10:
                idioma = findViewById(R.id.idiomaItaliano);
                break;
            case 11:
                idioma = findViewById(R.id.idiomaJapones);
                break;
            case 12:
                idioma = findViewById(R.id.idiomaPolaco);
                break;
            case 13:
                idioma = findViewById(R.id.idiomaPortugues);
                break;
            case 14:
                idioma = findViewById(R.id.idiomaRumano);
                break;
            case 15:
                idioma = findViewById(R.id.idiomaRuso);
                break;
            case 16:
                idioma = findViewById(R.id.idiomaTailandes);
                break;
            case 17:
                idioma = findViewById(R.id.idiomaUcraniano);
                break;
            case 18:
                idioma = findViewById(R.id.idiomaVietnamita);
                break;
        }

        // Marks the saved language before any user input, so applying without a change stores the
        // same code again.
        idioma.setChecked(true);
    }

    @Override
    public void onDestroy() {
        // Every way out of this screen opens Menu, including finish() at the end of aplicar. A
        // rebuild of the screen, as on rotation, is not a way out.
        if (isFinishing()) {
            // Back also finishes the screen, so it reaches Menu too, without saving anything.
            startActivity(ventana);
        }
        super.onDestroy();
    }

    /**
     * Gets a View that it does not read. Tests the buttons in the order en, es, de, be, cs, ko,
     * fr, el, hi, hu, id, it, ja, pl, pt, ro, ru, th, uk, vi, takes the code of the first one
     * checked, saves it and finishes.
     */
    public void aplicar(@SuppressWarnings("UnusedParameters") View view){
        // The editor is opened first; only the single putString below is written through it.
        SharedPreferences.Editor editor = idiomaGuardado.edit();
        // English is tested first, and each later button is looked up only when all earlier ones
        // are unchecked. If several were checked at once, the earliest wins; for example Ruso and
        // English together save en.
        final RadioButton idioma = findViewById(R.id.idiomaIngles);

        // guardar el idioma seleccionado
        if (idioma.isChecked()){
            idiomaSeleccionado = "en";
        } else {
            // This order differs from the numbering in onCreate: Espanol comes straight after
            // English, then the rest follow in alphabetical order of their Spanish names.
            final RadioButton idioma1 = findViewById(R.id.idiomaEspanol);

            if (idioma1.isChecked()){
                idiomaSeleccionado = "es";
            } else {
                final RadioButton idioma2 = findViewById(R.id.idiomaAleman);

                if (idioma2.isChecked()){
                    idiomaSeleccionado = "de";
                } else {
                    final RadioButton idioma3 = findViewById(R.id.idiomaBielorruso);

                    if (idioma3.isChecked()){
                        idiomaSeleccionado = "be";
                    } else {
                        final RadioButton idioma4 = findViewById(R.id.idiomaCheco);

                        if (idioma4.isChecked()){
                            idiomaSeleccionado = "cs";
                        } else {
                            final RadioButton idioma5 = findViewById(R.id.idiomaCoreano);

                            if (idioma5.isChecked()){
                                idiomaSeleccionado = "ko";
                            } else {
                                final RadioButton idioma6 = findViewById(R.id.idiomaFrances);

                                if (idioma6.isChecked()){
                                    idiomaSeleccionado = "fr";
                                } else {
                                    final RadioButton idioma7 = findViewById(R.id.idiomaGriego);

                                    if (idioma7.isChecked()){
                                        idiomaSeleccionado = "el";
                                    } else {
                                        final RadioButton idioma8 = findViewById(R.id.idiomaHindi);

                                        if (idioma8.isChecked()){
                                            idiomaSeleccionado = "hi";
                                        } else {
                                            final RadioButton idioma9 = findViewById(R.id.idiomaHungaro);

                                            if (idioma9.isChecked()){
                                                idiomaSeleccionado = "hu";
                                            } else {
                                                final RadioButton idioma10 = findViewById(R.id.idiomaIndonesio);

                                                if (idioma10.isChecked()){
                                                    idiomaSeleccionado = "id";
                                                } else {
                                                    final RadioButton idioma11 = findViewById(R.id.idiomaItaliano);

                                                    if (idioma11.isChecked()){
                                                        idiomaSeleccionado = "it";
                                                    } else {
                                                        final RadioButton idioma12 = findViewById(R.id.idiomaJapones);

                                                        if (idioma12.isChecked()){
                                                            idiomaSeleccionado = "ja";
                                                        } else {
                                                            final RadioButton idioma13 = findViewById(R.id.idiomaPolaco);

                                                            if (idioma13.isChecked()){
                                                                idiomaSeleccionado = "pl";
                                                            } else {
                                                                final RadioButton idioma14 = findViewById(R.id.idiomaPortugues);

                                                                if (idioma14.isChecked()){
                                                                    idiomaSeleccionado = "pt";
                                                                } else {
                                                                    final RadioButton idioma15 = findViewById(R.id.idiomaRumano);

                                                                    if (idioma15.isChecked()){
                                                                        idiomaSeleccionado = "ro";
                                                                    } else {
                                                                        final RadioButton idioma16 = findViewById(R.id.idiomaRuso);

                                                                        if (idioma16.isChecked()){
                                                                            idiomaSeleccionado = "ru";
                                                                        } else {
                                                                            final RadioButton idioma17 = findViewById(R.id.idiomaTailandes);

                                                                            if (idioma17.isChecked()){
                                                                                idiomaSeleccionado = "th";
                                                                            } else {
                                                                                final RadioButton idioma18 = findViewById(R.id.idiomaUcraniano);

                                                                                if (idioma18.isChecked()){
                                                                                    idiomaSeleccionado = "uk";
                                                                                } else {
                                                                                    // Vietnamita is the last test; if it is unchecked as
                                                                                    // well, idiomaSeleccionado keeps its earlier value.
                                                                                    final RadioButton idioma19 = findViewById(R.id.idiomaVietnamita);

                                                                                    if (idioma19.isChecked())
                                                                                        idiomaSeleccionado = "vi";
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the chosen code is stored, under the same key read by onCreate and by Carga.
        editor.putString("idiomaSiglas", idiomaSeleccionado);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a screen opened next reads the new code.
        editor.apply();
        // finish() makes isFinishing() true, so onDestroy opens Menu next.
        finish();
    }
}
