package com.ralvirix.interactivo_v2.viewModel.polls.answer;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.ralvirix.interactivo_v2.R;
import com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswer;

/**
 * ViewModel para una opcion de poll con imagen
 */
public class PollImagesViewModel extends BaseAnswerViewModel {

    public ObservableField<String> text;
    public ObservableField<String> percentage;
    public ObservableField<String> image;
    public ObservableInt showIconSelected;
    public ObservableInt showPercentage;
    public ObservableInt optionIcon;
    public ObservableField<Boolean> isSelectedByUser;
    public ObservableInt textColor;

    Context context;

    /**
     * Fields start at neutral defaults before setSelectedItem runs. That method only turns things
     * on and never resets them, so an unrecognized state leaves every default in place.
     */
    public PollImagesViewModel(PollAnswer pollAnswer, String pollState, String pollResult, Context context){
        this.context = context;
        text = new ObservableField<>(pollAnswer.text);
        // This raw value stays hidden. showPercentage becomes VISIBLE only after the text is
        // replaced with the "%" form.
        percentage = new ObservableField<>(String.valueOf(pollAnswer.percentage));
        image = new ObservableField<>("");
        showIconSelected = new ObservableInt(View.GONE);
        showPercentage = new ObservableInt(View.GONE);
        optionIcon = new ObservableInt(R.drawable.poll2_user_selection);
        // Holds a color resource id, not a resolved color value.
        textColor = new ObservableInt(R.color.poll2_text_gray);
        // The image is optional; without one the field keeps its current value.
        if(pollAnswer.image != null)
            image.set(pollAnswer.image.getURL("small"));
        isSelectedByUser = new ObservableField<>(false);
        setSelectedItem(pollAnswer,pollState,pollResult);
    }

    /**
     * realiza el reset del viewModel para reutilizarlo
     */
    public void setModel(PollAnswer pollAnswer, String pollState, String pollResult){
        text.set(pollAnswer.text);
        percentage.set(String.valueOf(pollAnswer.percentage));
        showIconSelected.set(View.GONE);
        showPercentage.set(View.GONE);
        optionIcon.set(R.drawable.poll2_user_selection);
        textColor.set(R.color.poll2_text_gray);
        isSelectedByUser.set(false);
        if(pollAnswer.image != null)
            image.set(pollAnswer.image.getURL("small"));
        else
            image.set("");
        setSelectedItem(pollAnswer,pollState,pollResult);
    }

    /* Metodo para establecer el estado actual del poll. recibe como parametros la opcion en cuestion
    * y el estado actual que se recibió como evento:
    *      "sh_poll2"
    *      "poll_answered_response2"
    *      "poll_final_response2"
    * y el resultado (won o loser)
    *  */
    @Override
    void setSelectedItem(PollAnswer option, String state, String winner) {
        // The state must not be null, since equals is called on it. Each state only adds to what
        // the defaults show.
        if (state.equals("sh_poll2") ){
            if(option.selected){
                isSelectedByUser.set(true);
                showIconSelected.set(View.VISIBLE);
                //se establece el icono de la opcion seleccionada
                optionIcon.set(R.drawable.poll2_user_selection);
            }
        }
        //caso en que debe de mostrarse el porcentaje pero sin color
        else if (state.equals("poll_answered_response2")){
            //actualiza los numeros de porcentaje si estan habilitados los resultados parciales
            if(option.percentage != null && context.getResources().getBoolean(R.bool.poll2_show_partial_results)){
                // Partial percentages appear only when the poll2_show_partial_results flag is on.
                // The final state shows them regardless of that flag.
                percentage.set(option.percentage + "%");
                showPercentage.set(View.VISIBLE);
            }

            if(option.selected){
                isSelectedByUser.set(true);
                showIconSelected.set(View.VISIBLE);
                optionIcon.set(R.drawable.poll2_user_selection);
            }
        }

        /**
         * mostrar en este caso si podemos los numeros de colores
         */
        else if (state.equals("poll_final_response2")) {
            //actualiza los numeros de porcentaje
            if(option.percentage != null){
                percentage.set(option.percentage + "%");
                showPercentage.set(View.VISIBLE);
            }

            //caso en el que el usuario si seleccionó este elemento
            if(option.selected){
                // The winner is read only here, for a selected option in the final state. Any
                // value other than "won" or "loser" keeps the neutral selection icon and color.
                isSelectedByUser.set(true);
                showIconSelected.set(View.VISIBLE);
                //la opcion fue acertada
                if(winner.equals("won")){
                    optionIcon.set(R.drawable.poll2_acierto);
                    textColor.set(R.color.poll2_text_option_correct);
                }else
                    //la opcion fue incorrecta
                    if(winner.equals("loser")){
                        optionIcon.set(R.drawable.poll2_fallo);
                        textColor.set(R.color.poll2_text_option_fail);
                    }else{
                        optionIcon.set(R.drawable.poll2_user_selection);
                        textColor.set(R.color.poll2_text_option_selected);
                    }
            }
            //se marca la opcion correcta aunque el usuario no la haya seleccionado
            else {
                // The correct option is marked only when the user did not pick it. A picked option
                // takes its look from the result instead.
                if (option.correct){
                    showIconSelected.set(View.VISIBLE);
                    optionIcon.set(R.drawable.poll2_acierto);
                    textColor.set(R.color.poll2_text_option_correct);
                }
            }
        }
    }

}
