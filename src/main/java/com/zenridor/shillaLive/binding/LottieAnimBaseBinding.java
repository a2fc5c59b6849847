/*
 * Holds eighteen Lottie animation views of one layout as public final fields, so code that
 * inflates the layout can reach each animation directly. A concrete subclass finds the views and
 * hands them to the protected constructor. That constructor passes the binding component, root
 * view and observed-field count up to ViewDataBinding and stores each view once. No variables,
 * observers or binding logic are declared here.
 */
package com.zenridor.shillaLive.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimBaseBinding extends ViewDataBinding {

    /**
     * Each field is assigned only in the constructor; the subclass maps the layout id lottie_animN
     * to the field with the same number.
     */
    public final LottieAnimationView lottieAnim0;

    public final LottieAnimationView lottieAnim1;

    public final LottieAnimationView lottieAnim10;

    public final LottieAnimationView lottieAnim11;

    public final LottieAnimationView lottieAnim12;

    public final LottieAnimationView lottieAnim13;

    public final LottieAnimationView lottieAnim14;

    public final LottieAnimationView lottieAnim15;

    public final LottieAnimationView lottieAnim16;

    public final LottieAnimationView lottieAnim17;

    public final LottieAnimationView lottieAnim2;

    public final LottieAnimationView lottieAnim3;

    public final LottieAnimationView lottieAnim4;

    public final LottieAnimationView lottieAnim5;

    public final LottieAnimationView lottieAnim6;

    public final LottieAnimationView lottieAnim7;

    public final LottieAnimationView lottieAnim8;

    public final LottieAnimationView lottieAnim9;

    /**
     * Parameters run in text order of the names, so lottieAnim10 through lottieAnim17 come right
     * after lottieAnim1 and before lottieAnim2; passing views in numeric order would attach them
     * to the wrong fields.
     */
    protected LottieAnimBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieAnim0, LottieAnimationView lottieAnim1, LottieAnimationView lottieAnim10, LottieAnimationView lottieAnim11, LottieAnimationView lottieAnim12, LottieAnimationView lottieAnim13, LottieAnimationView lottieAnim14, LottieAnimationView lottieAnim15, LottieAnimationView lottieAnim16, LottieAnimationView lottieAnim17, LottieAnimationView lottieAnim2, LottieAnimationView lottieAnim3, LottieAnimationView lottieAnim4, LottieAnimationView lottieAnim5, LottieAnimationView lottieAnim6, LottieAnimationView lottieAnim7, LottieAnimationView lottieAnim8, LottieAnimationView lottieAnim9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnim0 = lottieAnim0;
        this.lottieAnim1 = lottieAnim1;
        this.lottieAnim10 = lottieAnim10;
        this.lottieAnim11 = lottieAnim11;
        this.lottieAnim12 = lottieAnim12;
        this.lottieAnim13 = lottieAnim13;
        this.lottieAnim14 = lottieAnim14;
        this.lottieAnim15 = lottieAnim15;
        this.lottieAnim16 = lottieAnim16;
        this.lottieAnim17 = lottieAnim17;
        this.lottieAnim2 = lottieAnim2;
        this.lottieAnim3 = lottieAnim3;
        this.lottieAnim4 = lottieAnim4;
        this.lottieAnim5 = lottieAnim5;
        this.lottieAnim6 = lottieAnim6;
        this.lottieAnim7 = lottieAnim7;
        this.lottieAnim8 = lottieAnim8;
        this.lottieAnim9 = lottieAnim9;
    }
}
