package com.ralvirix.interactivo_v2.viewModel.polls.answer;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.ralvirix.interactivo_v2.R;
import com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswer;

import java.util.ArrayList;

/**
 * ViewModel para un poll de dos imagenes
 */
public class PollTwoImageViewModel {

    /**
     * Fields come in pairs. Suffix 0 and 1 match positions 0 and 1 of the options list and the
     * indexes passed to onVote.
     */
    public ObservableField<String> text0;
    public ObservableField<String> text1;
    public ObservableField<String> percentage0;
    public ObservableField<String> percentage1;
    public ObservableField<String> answerImage0;
    public ObservableField<String> answerImage1;
    public ObservableInt optionIcon0;
    public ObservableInt optionIcon1;
    public ObservableInt showPercentage0;
    public ObservableInt showPercentage1;
    public ObservableInt textColor0;
    public ObservableInt textColor1;
    public ObservableInt showPollIcon0;
    public ObservableInt showPollIcon1;
    public ObservableField<Boolean> isSelectedByUser0;
    public ObservableField<Boolean> isSelectedByUser1;

    private PollTwoImageListener twoImageListener;

    Context context;

    public PollTwoImageViewModel(ArrayList<PollAnswer> options, String pollState, String pollResult, Context context){
        this.context = context;
        text0 = new ObservableField<>("");
        text1 = new ObservableField<> ("");
        percentage0 = new ObservableField<>("");
        percentage1 = new ObservableField<>("");
        answerImage0 = new ObservableField<>("");
        answerImage1 = new ObservableField<>("");
        optionIcon0 = new ObservableInt(R.drawable.selector_poll);
        optionIcon1 = new ObservableInt(R.drawable.selector_poll);
        showPercentage0 = new ObservableInt(View.GONE);
        showPercentage1 = new ObservableInt(View.GONE);
        textColor0 = new ObservableInt(R.color.poll2_text_gray);
        textColor1 = new ObservableInt(R.color.poll2_text_gray);
        showPollIcon0 = new ObservableInt(View.GONE);
        showPollIcon1 = new ObservableInt(View.GONE);
        isSelectedByUser0 = new ObservableField<>(false);
        isSelectedByUser1 = new ObservableField<>(false);

        // Defaults are assigned first because setSelectedItem only sets fields and never clears
        // them.
        setValues(options,pollState,pollResult);
    }

    //listener para responder de acuerdo a la opcion seleccionada
    public void setTwoImageListener(PollTwoImageListener twoImageListener) {
        this.twoImageListener = twoImageListener;
    }

    // metodo para asignar los valores iniciales de las 2 opciones
    private void setValues(ArrayList<PollAnswer> options, String pollState, String pollResult){
        // A null or empty list leaves every field at its blank default.
        if(options!= null && !options.isEmpty()){
            PollAnswer option0 = options.get(0);
            // Requires at least two options: a single-element list makes get(1) throw
            // IndexOutOfBoundsException. Entries after the second are ignored.
            PollAnswer option1 = options.get(1);
            text0.set(option0.text);
            text1.set(option1.text);

            // Both options go through the same routine, each writing into its own set of
            // observables. option.image must be non-null for both, since its URL is read without a
            // check.
            setSelectedItem(option0,pollState,pollResult,percentage0,optionIcon0,showPercentage0,textColor0,answerImage0,showPollIcon0,isSelectedByUser0);
            setSelectedItem(option1,pollState,pollResult,percentage1,optionIcon1,showPercentage1,textColor1,answerImage1,showPollIcon1,isSelectedByUser1);
        }
    }

    /* metodo para asignar los valores de la opción segun el estado del poll */
    void setSelectedItem(PollAnswer option,
                         String pollState,
                         String pollResult,
                         ObservableField<String> percentageUpdate,
                         ObservableInt optionIcon,
                         ObservableInt showPercentage,
                         ObservableInt textColor,
                         ObservableField<String> optionImage,
                         ObservableInt showPollIcon,
                         ObservableField<Boolean> isSelectedByUser) {

        //asigna la imagen de la opcion
        optionImage.set(option.image.getURL("small"));

        //casos en los cuales no muestra ninguna bandera
        if (pollState.equals("sh_poll2") ){
            if (option.selected){
                isSelectedByUser.set(true);
                optionIcon.set(R.drawable.poll2_user_selection);
                // In the open state, the poll icon stays hidden even for the selected option. It
                // appears from the answered state on.
                showPollIcon.set(View.GONE);
            }
        }
        //caso en que se muestra el porcentaje y la opcion seleccionada por el usuario
        else if (pollState.equals("poll_answered_response2")){
            //actualiza los numeros de porcentaje si estan habilitados los resultados parciales
            if(option.percentage != null && context.getResources().getBoolean(R.bool.poll2_show_partial_results)){
                // Shown only when the poll2_show_partial_results flag is on. The final state shows
                // percentages regardless.
                percentageUpdate.set(option.percentage + "%");
                showPercentage.set(View.VISIBLE);
            }

            //caso en el que el usuario si seleccionó este elemento
            if(option.selected){
                isSelectedByUser.set(true);
                // Unlike the open state, the answered state makes the selection icon visible.
                showPollIcon.set(View.VISIBLE);
                optionIcon.set(R.drawable.poll2_user_selection);
            }
        }
        /**
         * Mostrar en este caso si podemos los numeros de colores. Tener en cuenta que los numeros pueden o no ser visibles
         */
        else if (pollState.equals("poll_final_response2")) {
            //actualiza los numeros de porcentaje
            if(option.percentage != null){
                showPercentage.set(View.VISIBLE);
                percentageUpdate.set(option.percentage + "%");
            }

            //caso en el que el usuario si seleccionó este elemento
            if(option.selected){
                // The icon is visible for every result. "won" and "loser" pick the hit or miss
                // look, and any other pollResult shows the neutral selection look.
                isSelectedByUser.set(true);
                //la opcion fue acertada
                if(pollResult.equals("won")){
                    optionIcon.set(R.drawable.poll2_acierto);
                    textColor.set(R.color.poll2_text_option_correct);
                    showPollIcon.set(View.VISIBLE);
                }else
                    //la opcion fue incorrecta
                    if(pollResult.equals("loser")){
                        optionIcon.set(R.drawable.poll2_fallo);
                        textColor.set(R.color.poll2_text_option_fail);

                        showPollIcon.set(View.VISIBLE);
                    }else{
                        optionIcon.set(R.drawable.poll2_user_selection);
                        textColor.set(R.color.poll2_text_option_selected);
                        showPollIcon.set(View.VISIBLE);
                    }
            }
            //se marca la opcion correcta aunque el usuario no la haya seleccionado
            else {
                // The correct option is marked only when the user did not pick it.
                if (option.correct){
                    optionIcon.set(R.drawable.poll2_acierto);
                    textColor.set(R.color.poll2_text_option_correct);
                    showPollIcon.set(View.VISIBLE);
                }
            }
        }
    }

    // listener cuando el usuario seleccionó la opcion 0
    public void onClickOption0(View view){
        // Clicks before a listener is set are dropped.
        if(twoImageListener!=null)
            twoImageListener.onVote(0);
    }

    // listener cuando el usuario seleccionó la opcion 1
    public void onClickOption1(View view){
        if(twoImageListener!=null)
            twoImageListener.onVote(1);
    }

    // interface para la logica que contesta cuando el usuario seleccionó una opción del Poll de dos imagenes
    public interface PollTwoImageListener {
        /**
         * selected is 0 or 1, the position of the tapped option in the options list.
         */
        void onVote(int selected);
    }

    /**
     * metodo para reutilizar el viewModel de las dos imagenes
     * @param options items con la imagen, texto y si fue la opcion elegida por el usuario
     * @param pollState estado del poll
     * @param pollResult tiene el veredicto del poll para el usuario
     */
    public void setModel(ArrayList<PollAnswer> options, String pollState, String pollResult) {
        // Applies the same rules as construction, including the two-option precondition.
        text0.set("");
        text1.set("");
        percentage0.set("");
        percentage1.set("");
        answerImage0.set("");
        answerImage1.set("");
        optionIcon0.set(R.drawable.selector_poll);
        optionIcon1.set(R.drawable.selector_poll);
        showPercentage0.set(View.GONE);
        showPercentage1.set(View.GONE);
        textColor0.set(R.color.poll2_text_gray);
        textColor1.set(R.color.poll2_text_gray);
        showPollIcon0.set(View.GONE);
        showPollIcon1.set(View.GONE);
        isSelectedByUser0.set(false);
        isSelectedByUser1.set(false);
        setValues(options,pollState,pollResult);
    }
}
