/*
 * Produces one of many values chosen by the integer providerId. invoke switches on that id and
 * returns one of several kinds of value: an object built from a fully qualified type name plus
 * enum values or a serializer INSTANCE, an icon assembled from a point list, a new state or
 * registry object, a static field, a constant, or the main thread's id. The id is fixed at
 * construction, so a given instance always yields the same kind of value.
 */
package app.network.requests;

import app.models.measure.Gender;
import app.runtime.holder.Holder;
import app.runtime.registry.Registry;
import app.runtime.state.StateStore;
import signup.EmailConfigSerializer;
import signup.InterruptRegistrationDialogSerializer;
import signup.NameConfigSerializer;
import signup.PrivacyPolicyConfigSerializer;
import app.state.StateHolder;
import app.ui.picker.ItemPickerKt;
import app.units.HeightUnit;
import app.units.WeightUnit;
import app.util.CoroutineUtilsKt;
import app.workout.model.Type;
import app.workout.webview.CancelConfirmation;

import exercise_list.CameraRationaleDialogSerializer;
import exercise_list.FinishWorkoutSheetSerializer;

import Pc.b0_2;
import Pc.z_2;

import Qc.E_2;
import Qc.x_2;

import android.os.Looper;

import i0.G_2;
import i0.O_2;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import m0.F_2;

public final class ProviderFactory implements ic.a_2 {
    // Selects which value invoke() builds.
    public final int providerId;

    public ProviderFactory(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        // Declared outside the switch but assigned only in case 24; every other branch ignores it.
        Long mainThreadId = null;
        // The id is not range-checked, so a negative id or one above 28 returns the
        // MessageFromJS.Type value from default rather than failing.
        switch (providerId) {
            case 0:
                // The names and per-entry annotation arrays are parallel, with two slots each and
                // every annotation slot null. The default branch uses the same shape with three.
                return b0_2.e("com.elrivel.health.android.features.user.data.network.requests.ActivityTypeDto",
                        ActivityType.values(), new String[]{"Steps", "Distance"}, new Annotation[][]{null, null});
            case 1:
                // Cases 1 to 4 pair a nested sign-up config name with its serializer's shared
                // INSTANCE and an empty annotation array, building a new z_2 per call.
                return new z_2("com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.Email",
                        EmailConfigSerializer.INSTANCE, new Annotation[0]);
            case 2:
                return new z_2("com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.Name",
                        NameConfigSerializer.INSTANCE, new Annotation[0]);
            case 3:
                return new z_2("com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.PrivacyPolicy",
                        PrivacyPolicyConfigSerializer.INSTANCE, new Annotation[0]);
            case 4:
                return new z_2("com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.DialogConfig.InterruptRegistration",
                        InterruptRegistrationDialogSerializer.INSTANCE, new Annotation[0]);
            case 5:
                // Cases 5 to 7 pass only the qualified name and values(), with no serial names or
                // annotations.
                return b0_2.f("com.elrivel.health.android.core.models.Gender", Gender.values());
            case 6:
                return b0_2.f("com.elrivel.health.android.core.models.measurments.HeightMeasurement", HeightUnit.values());
            case 7:
                return b0_2.f("com.elrivel.health.android.core.models.measurments.WeightMeasurement", WeightUnit.values());
            case 8:
                {
                    float width;
                    float height = width = 32;
                    // Both icon branches make a fresh builder named for the icon with 32 for all
                    // four size arguments. They then call a(...), pass the point list and fill to
                    // the static b(...), call d() and return c(), in that order.
                    m0.d_2 builder = new m0.d_2("PlayArrow", width, height, 32.0F, 32.0F, 0L, 0, false, 224);
                    int fillType = F_2.a;
                    builder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, Wb.u_2.z);
                    O_2 fill = new O_2(G_2.d(4294704123L));
                    // 32 is only an initial capacity; five entries are added here.
                    ArrayList list = new ArrayList<>(32);
                    list.add(new m0.m_2(10.667F, 6.667F));
                    list.add(new m0.z_2(25.333F));
                    list.add(new m0.l_2(25.333F, 16.0F));
                    list.add(new m0.l_2(10.667F, 6.667F));
                    list.add(m0.i_2.c);
                    m0.d_2.b(builder, list, 0, fill, 1.0F, null, 0.0F, 0, 0, 4.0F);
                    builder.d();
                    return builder.c();
                }
            case 9:
                {
                    float width;
                    float height = width = 32;
                    m0.d_2 builder = new m0.d_2("Stop", width, height, 32.0F, 32.0F, 0L, 0, false, 224);
                    int fillType = F_2.a;
                    builder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, Wb.u_2.z);
                    O_2 fill = new O_2(G_2.d(4293803078L));
                    ArrayList list = new ArrayList<>(32);
                    // Coordinates use only 8 and 24, each 8 away from 0 and from 32, the size
                    // given to the builder.
                    list.add(new m0.m_2(8.0F, 8.0F));
                    list.add(new m0.k(24.0F));
                    list.add(new m0.z_2(24.0F));
                    list.add(new m0.k(8.0F));
                    list.add(new m0.z_2(8.0F));
                    list.add(m0.i_2.c);
                    m0.d_2.b(builder, list, 0, fill, 1.0F, null, 0.0F, 0, 0, 4.0F);
                    builder.d();
                    return builder.c();
                }
            case 10:
                // Cases 10 and 11 return constants: Boolean.TRUE and the same string literal every
                // call.
                return Boolean.TRUE;
            case 11:
                return "marker";
            case 12:
                // Cases 12, 23, 25 and 26 construct a new object per call, so no two calls through
                // this factory share one.
                return new StateHolder();
            case 13:
                return CoroutineUtilsKt.createDefault();
            case 14:
                return new z_2("com.elrivel.health.android.features.workout.exercise_list.ExerciseListNavigator.BottomSheetConfig.FinishWorkout",
                        FinishWorkoutSheetSerializer.INSTANCE, new Annotation[0]);
            case 15:
                return new z_2("com.elrivel.health.android.features.workout.exercise_list.ExerciseListNavigator.DialogConfig.CameraRationale",
                        CameraRationaleDialogSerializer.INSTANCE, new Annotation[0]);
            case 16:
                // Cases 16 to 22 return existing static fields, so every call hands out the same
                // instance.
                return E_2.b_3;
            case 17:
                return x_2.b_3;
            case 18:
                return Qc.u_2.b_3;
            case 19:
                return Qc.B_2.b_3;
            case 20:
                return Qc.h_2.b_3;
            case 21:
                return x_2.a;
            case 22:
                return Vb.x_2.a;
            case 23:
                return new StateStore();
            case 24:
                // Any Exception from the main looper lookup is swallowed, and the method returns
                // null instead of a Long, so callers must handle null.
                try {
                    mainThreadId = Looper.getMainLooper().getThread().getId();
                } catch (Exception e) {}
                return mainThreadId;
            case 25:
                return new Registry();
            case 26:
                return new Holder(null);
            case 27:
                return new z_2("com.elrivel.health.android.features.workout.workout.WorkoutNavigator.BottomSheetConfig.CancelConfirmation",
                        CancelConfirmation.INSTANCE, new Annotation[0]);
            case 28:
                {
                    // Three times the picker item size, so an ItemSize of 40 gives 120, wrapped in
                    // a new T0.e_2.
                    float size = ItemPickerKt.ItemSize * 3;
                    return new T0.e_2(size);
                }
            default:
                // Reached for 29 and every other unmatched id. It passes three serial names with
                // three null annotation slots.
                return b0_2.e("com.elrivel.health.android.features.workout.workout.model.MessageFromJS.Type",
                        Type.values(), new String[]{"closeRequested", "indexUpdated", "willShowTrainingSummary"},
                        new Annotation[][]{null, null, null});
        }
    }
}
