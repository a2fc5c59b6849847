/*
 * Binds the layout holding eighteen Lottie views to LottieAnimBaseBinding, with no variables or
 * observed fields. The public constructor has mapBindings collect the root's views into an array,
 * and the private one picks the animation views out of it and hands them up. After that the
 * binding keeps a single dirty bit, which executeBindings only clears because there is nothing to
 * write to the views.
 */
package com.zenridor.shillaLive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenridor.shillaLive.R;

public class LottieAnimListBinding extends LottieAnimBaseBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is left for the root layout,
     * so lottie_anim0 lands in slot 1 and lottie_anim17 in slot 18.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.lottie_anim0, 1);
        viewIdMap.put(R.id.lottie_anim1, 2);
        viewIdMap.put(R.id.lottie_anim2, 3);
        viewIdMap.put(R.id.lottie_anim3, 4);
        viewIdMap.put(R.id.lottie_anim4, 5);
        viewIdMap.put(R.id.lottie_anim5, 6);
        viewIdMap.put(R.id.lottie_anim6, 7);
        viewIdMap.put(R.id.lottie_anim7, 8);
        viewIdMap.put(R.id.lottie_anim8, 9);
        viewIdMap.put(R.id.lottie_anim9, 10);
        viewIdMap.put(R.id.lottie_anim10, 11);
        viewIdMap.put(R.id.lottie_anim11, 12);
        viewIdMap.put(R.id.lottie_anim12, 13);
        viewIdMap.put(R.id.lottie_anim13, 14);
        viewIdMap.put(R.id.lottie_anim14, 15);
        viewIdMap.put(R.id.lottie_anim15, 16);
        viewIdMap.put(R.id.lottie_anim16, 17);
        viewIdMap.put(R.id.lottie_anim17, 18);
    }

    private long dirtyFlags;

    private final RelativeLayout layoutRoot;

    public LottieAnimListBinding(DataBindingComponent bindingComponent, View root) {
        // The 19 slots cover the root plus the eighteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }

    private LottieAnimListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order: the third argument is
        // bindings[11], which holds lottie_anim10, matching the lottieAnim10 parameter.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (LottieAnimationView) bindings[2]
                , (LottieAnimationView) bindings[11], (LottieAnimationView) bindings[12], (LottieAnimationView) bindings[13]
                , (LottieAnimationView) bindings[14], (LottieAnimationView) bindings[15], (LottieAnimationView) bindings[16]
                , (LottieAnimationView) bindings[17], (LottieAnimationView) bindings[18], (LottieAnimationView) bindings[3]
                , (LottieAnimationView) bindings[4], (LottieAnimationView) bindings[5], (LottieAnimationView) bindings[6]
                , (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[8], (LottieAnimationView) bindings[9]
                , (LottieAnimationView) bindings[10]);
        this.dirtyFlags = -1L;
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        // setRootTag ties this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No field is observed (the local field count is 0), so a change callback never leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
