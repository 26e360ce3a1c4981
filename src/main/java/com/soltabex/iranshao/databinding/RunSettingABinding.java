/*
 * Binds the run_setting_a layout to a RunSettingVM. The runAudio and autoStop switches are two-way
 * bound to the view model's ObservableBoolean fields, the autoStop switch is shown only when
 * hasStepSensor is true, and a click on one row is forwarded to onCrashDesc. Setting the view
 * model, a change in either observable, or invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings later reads only the values those bits cover and pushes them into the
 * views. The inverse listeners carry user toggles back into the observables, which in turn mark
 * the matching bit again.
 */
package com.soltabex.iranshao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.BR;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.mvp.viewmodels.RunSettingVM;

public class RunSettingABinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // runCrashDesc has no binding expression but is exposed as a field, so it is found by id
        // and put at slot 4 of the bindings array. The other views come from their binding tags at
        // slots 0 to 3.
        sViewsWithIds.put(R.id.runCrashDesc, 4);
    }

    // views
    @NonNull
    public final SwitchCompat autoStop;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    public final SwitchCompat runAudio;
    @NonNull
    public final TextView runCrashDesc;
    // variables
    @Nullable
    private RunSettingVM mRunSetting;
    /**
     * Click listener for the mboundView3 row. It is created once in the constructor with callback
     * id 1 and attached on the first full binding.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    // listeners
    @NonNull
    private InverseBindingListener autoStopandroidCheck = new InverseBindingListener() {
        // Runs when the autoStop switch changes and writes its checked state back into the view
        // model's autoStop. With no view model, or no observable, the toggle is not stored.
        @Override
        public void onChange() {
            // Inverse of mRunSetting.autoStop.get()
            //         is mRunSetting.autoStop.set((boolean) callbackArg_0)
            boolean callbackArg_0 = autoStop.isChecked();
            // localize variables for thread safety
            // mRunSetting != null
            boolean mRunSettingJavaLangObjectNull = false;
            // mRunSetting
            RunSettingVM mRunSetting = RunSettingABinding.this.mRunSetting;
            // mRunSetting.autoStop != null
            boolean mRunSettingAutoStopJavaLangObjectNull = false;
            // mRunSetting != null
            mRunSettingJavaLangObjectNull = (mRunSetting) != (null);
            if (mRunSettingJavaLangObjectNull) {


                // mRunSetting.autoStop
                android.databinding.ObservableBoolean mRunSettingAutoStop = mRunSetting.autoStop;
                // mRunSetting.autoStop != null
                mRunSettingAutoStopJavaLangObjectNull = (mRunSettingAutoStop) != (null);
                if (mRunSettingAutoStopJavaLangObjectNull) {


                    // Setting the observable notifies this binding through registration slot 1,
                    // which marks bit 0x2 and re-applies the same checked state on the next pass.
                    mRunSettingAutoStop.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private InverseBindingListener runAudioandroidCheck = new InverseBindingListener() {
        // Same inverse path for the runAudio switch, writing into runAudio, which is watched
        // through registration slot 0 and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of mRunSetting.runAudio.get()
            //         is mRunSetting.runAudio.set((boolean) callbackArg_0)
            boolean callbackArg_0 = runAudio.isChecked();
            // localize variables for thread safety
            // mRunSetting != null
            boolean mRunSettingJavaLangObjectNull = false;
            // mRunSetting
            RunSettingVM mRunSetting = RunSettingABinding.this.mRunSetting;
            // mRunSetting.runAudio != null
            boolean mRunSettingRunAudioJavaLangObjectNull = false;
            // mRunSetting != null
            mRunSettingJavaLangObjectNull = (mRunSetting) != (null);
            if (mRunSettingJavaLangObjectNull) {


                // mRunSetting.runAudio
                android.databinding.ObservableBoolean mRunSettingRunAudio = mRunSetting.runAudio;
                // mRunSetting.runAudio != null
                mRunSettingRunAudioJavaLangObjectNull = (mRunSettingRunAudio) != (null);
                if (mRunSettingRunAudioJavaLangObjectNull) {


                    mRunSettingRunAudio.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Dirty bits: 0x1 means the runAudio observable changed, 0x2 means the autoStop observable
     * changed, 0x4 means the view model was replaced, and 0x8 means a full rebind that also
     * attaches listeners. The all-ones start value is replaced by 0x8 in the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    public RunSettingABinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registration slots, 0 for runAudio and 1 for autoStop,
        // matching onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings fills five slots: tagged views at 0 to 3 and runCrashDesc at 4 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.autoStop = (SwitchCompat) bindings[1];
        this.autoStop.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.runAudio = (SwitchCompat) bindings[2];
        this.runAudio.setTag(null);
        this.runCrashDesc = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only bit 0x8 set, so the first pass reads every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 instead of OR-ing it in is enough, because every mask in
            // executeBindings includes 0x8, so all bindings run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit counts as pending, including one set by an observable change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 16 is the same id that setRunSetting passes to notifyPropertyChanged. Any other id
            // leaves the binding unchanged and returns false, so the caller can tell the variable
            // was not used.
            case 16:
                setRunSetting((RunSettingVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRunSetting(@Nullable RunSettingVM RunSetting) {
        this.mRunSetting = RunSetting;
        synchronized (this) {
            // Bit 0x4 re-reads runAudio, autoStop and hasStepSensor from the new model. It does
            // not reattach listeners, which stay in place from the first pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public RunSettingVM getRunSetting() {
        return mRunSetting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 for runAudio, 1 for
        // autoStop. Only BR._all changes mark a bit; any other field id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeRunAudioRunS((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeAutoStopRunS((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRunAudioRunS(ObservableBoolean RunAudioRunS, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAutoStopRunS(ObservableBoolean AutoStopRunS, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and is bound on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field currentValue
        boolean autoStopRunSAndroidDatabindingObservableGet = false;
        // field currentValue
        boolean runAudioRunSAndroidDatabindingObservableGet = false;
        // field currentValue
        int runSettingHasStepSensorViewVISIBLEViewGONE = 0;
        // Android variables AutoStopRunS
        android.databinding.ObservableBoolean autoStopRunS = null;
        // Android variables RunAudioRunS
        android.databinding.ObservableBoolean runAudioRunS = null;
        // Android variables runSetting.hasStepSensor
        boolean runSettingHasStepSensor = false;
        // localize variables for thread safety
        // runSetting
        com.soltabex.iranshao.mvp.viewmodels.RunSettingVM runSetting = mRunSetting;

        // Values are read only when some bit is set. Each sub-block uses a mask made of its own
        // bit plus 0x4 and 0x8.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after only an autoStop change (0x2), 0x2 & 0xd is 0, so runAudio is neither
            // re-read nor re-applied; only the autoStop block runs.
            if ((dirtyFlags & 0xdL) != 0) {
                if (runSetting != null) {
                    runAudioRunS = runSetting.runAudio;
                }
                // Registration is redone even with null, so the old model's observable stops being
                // watched when the model is replaced and the new one takes slot 0.
                updateRegistration(0, runAudioRunS);
                if (runAudioRunS != null) {
                    // read RunAudioRunS.get()
                    runAudioRunSAndroidDatabindingObservableGet = runAudioRunS.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (runSetting != null) {
                    // hasStepSensor is a plain field with no registration, so a later change to it
                    // shows only after setRunSetting or invalidateAll.
                    runSettingHasStepSensor = runSetting.hasStepSensor;
                }
                // read runSetting.hasStepSensor ? View.VISIBLE : View.GONE
                runSettingHasStepSensorViewVISIBLEViewGONE = ((runSettingHasStepSensor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (runSetting != null) {
                    autoStopRunS = runSetting.autoStop;
                }
                // Same re-registration as for runAudio, in slot 1.
                updateRegistration(1, autoStopRunS);
                if (autoStopRunS != null) {
                    // read autoStopRunS.get()
                    autoStopRunSAndroidDatabindingObservableGet = autoStopRunS.get();
                }
            }
        }
        // Views are written after all reads. With no view model the switches end up unchecked and
        // autoStop is hidden, because the locals keep their false defaults.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoStop, autoStopRunSAndroidDatabindingObservableGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.autoStop.setVisibility(runSettingHasStepSensorViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind (bit 0x8). Passing null as the check
        // listener leaves the inverse listener as the only reaction to user toggles.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoStop, (CompoundButton.OnCheckedChangeListener) null, autoStopandroidCheck);
            this.mboundView3.setOnClickListener(mCallback1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.runAudio, (CompoundButton.OnCheckedChangeListener) null, runAudioandroidCheck);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.runAudio, runAudioRunSAndroidDatabindingObservableGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mRunSetting != null
        boolean mRunSettingJavaLangObjectNull = false;
        // mRunSetting
        RunSettingVM mRunSetting = this.mRunSetting;


        // sourceId is not checked because mCallback1 is the only callback, and the row click
        // reaches onCrashDesc only while a view model is set.
        mRunSettingJavaLangObjectNull = (mRunSetting) != (null);
        if (mRunSettingJavaLangObjectNull) {


            mRunSetting.onCrashDesc(callbackArg_0);
        }
    }

    @NonNull
    public static RunSettingABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, and the overload below lets
        // DataBindingUtil inflate run_setting_a and create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunSettingABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RunSettingABinding) DataBindingUtil.<RunSettingABinding>inflate(inflater, R.layout.run_setting_a, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RunSettingABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunSettingABinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.run_setting_a, null, false), bindingComponent);
    }

    @NonNull
    public static RunSettingABinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunSettingABinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/run_setting_a_0 from this layout. Any other view is
        // rejected rather than bound with the wrong slots.
        if (!"layout/run_setting_a_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunSettingABinding(bindingComponent, view);
    }
}
