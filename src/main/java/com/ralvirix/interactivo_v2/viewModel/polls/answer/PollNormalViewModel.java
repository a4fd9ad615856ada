package com.ralvirix.interactivo_v2.viewModel.polls.answer;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.ralvirix.interactivo_v2.R;
import com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswer;

/**
 * ViewModel para cubrir los 3 diferentes estados de un poll:
 *  1.- mostrar opcion de seleccion de opcion, se muestra el boton radio button
 *  2.- se muestra el porcentaje de la opcion y la opcion que seleccionó el usuario, solo si los resultados parciales estan habilitados
 *  3.- se muestra el porcentaje, la opcion correcta y la opcion que selecciono el usuario pero lo hace en color
 */
public class PollNormalViewModel extends BaseAnswerViewModel {

    public ObservableField<String> text;
    public ObservableField<String> percentage;
    public ObservableInt optionIcon;
    public ObservableInt textColor;
    public ObservableInt showPercentage;
    public ObservableField<Boolean> isSelectedByUser;

    Context context;

    /**
     * Defaults are set before setSelectedItem because it never resets a field. With an
     * unrecognized state, the option shows the selector_poll icon in gray with no percentage.
     */
    public PollNormalViewModel(PollAnswer option, String pollState, String pollResult, Context context){
        this.context = context;
        text = new ObservableField<>(option.text);
        // Not shown as is. showPercentage turns VISIBLE only after the text becomes the "%" form.
        percentage = new ObservableField<>(String.valueOf(option.percentage));
        optionIcon = new ObservableInt(R.drawable.selector_poll);
        showPercentage = new ObservableInt(View.GONE);
        textColor = new ObservableInt(R.color.poll2_text_gray);
        isSelectedByUser = new ObservableField<>(false);
        setSelectedItem(option,pollState,pollResult);
    }

    /**
     * Método para reutilizar componente
     * @param option item con información de la opción de poll
     * @param pollState estado actual del poll
     * @param pollResult  en caso de ser un poll certificado se indica el resultado del usuario
     */
    public void setModel(PollAnswer option, String pollState, String pollResult){
        text.set(option.text);
        percentage.set(String.valueOf(option.percentage));
        // The icon, color, percentage visibility and selection are reset here. setSelectedItem sets
        // them again only when needed, so an unselected option shows the selector_poll radio icon.
        optionIcon.set(R.drawable.selector_poll);
        showPercentage.set(View.GONE);
        textColor.set(R.color.poll2_text_gray);
        isSelectedByUser.set(false);
        setSelectedItem(option,pollState,pollResult);
    }

    /* Metodo para establecer el estado actual del poll. recibe como parametros la opcion en cuestion
    * y el estado actual que se recibió como evento:
    *      "sh_poll2"
    *      "poll_answered_response2"
    *      "poll_final_response2"
    * y el resultado (won o loser)
    * */
    @Override
    void setSelectedItem(PollAnswer option, String pollState, String pollResult) {
        //casos en los cuales no muestra ninguna bandera
        if (pollState.equals("sh_poll2") ){
            // In the open state, a selected option gets the selection icon and color, with no
            // percentages and no result.
            if (option.selected){
                optionIcon.set(R.drawable.poll2_user_selection);
                isSelectedByUser.set(true);
                textColor.set(R.color.poll2_text_option_selected);
            }
        }
        //caso en que se muestra el porcentaje y la opcion seleccionada por el usuario
        else if (pollState.equals("poll_answered_response2")){
            //actualiza los numeros de porcentaje si estan habilitados los resultados parciales
            if(option.percentage != null && context.getResources().getBoolean(R.bool.poll2_show_partial_results)){
                // Gated by the poll2_show_partial_results flag. The final state shows percentages
                // without checking it.
                percentage.set(option.percentage + "%");
                showPercentage.set(View.VISIBLE);
            }

            //caso en el que el usuario si seleccionó este elemento
            if (option.selected){
                isSelectedByUser.set(true);
                textColor.set(R.color.poll2_text_option_selected);
                optionIcon.set(R.drawable.poll2_user_selection);
            }
        }

        /**
         * mostrar en este caso si podemos los numeros de colores
         */
        else if (pollState.equals("poll_final_response2")) {
            //actualiza los numeros de porcentaje
            if(option.percentage != null){
                showPercentage.set(View.VISIBLE);
                percentage.set(option.percentage + "%");
            }

            //caso en el que el usuario si seleccionó este elemento
            if(option.selected){
                // The neutral selection look is applied first and then overridden for "won" or
                // "loser". Any other pollResult keeps it. pollResult must not be null here.
                isSelectedByUser.set(true);
                optionIcon.set(R.drawable.poll2_user_selection);
                textColor.set(R.color.poll2_text_option_selected);
                //la opcion fue acertada
                if(pollResult.equals("won")){
                    optionIcon.set(R.drawable.poll2_acierto);
                    textColor.set(R.color.poll2_text_option_correct);
                }else
                    //la opcion fue incorrecta
                    if(pollResult.equals("loser")){
                        optionIcon.set(R.drawable.poll2_fallo);
                        textColor.set(R.color.poll2_text_option_fail);
                    }else{
                        optionIcon.set(R.drawable.poll2_user_selection);
                        textColor.set(R.color.poll2_text_option_selected);
                    }
            }
            //se marca la opcion correcta aunque el usuario no la haya seleccionado
            else {
                // The correct option is highlighted only when the user did not pick it. A picked
                // option's look comes from pollResult instead.
                if (option.correct) {
                    optionIcon.set(R.drawable.poll2_acierto);
                    textColor.set(R.color.poll2_text_option_correct);
                }
            }

        }
    }

}
