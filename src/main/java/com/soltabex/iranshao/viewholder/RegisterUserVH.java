/*
 * Shows one saved registration person and opens that person's detail screen on tap. bindTo first
 * hides every optional line, then reveals each one only when its source field is non-empty, so a
 * recycled holder never shows a previous person's data. The click handler captures the bound user,
 * so each rebind replaces the listener with one for the new user.
 */
package com.soltabex.iranshao.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.RegisterUser;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;

public class RegisterUserVH extends RecyclerView.ViewHolder {
    public final LinearLayout idCardLayout;
    public final LinearLayout passportLayout;
    public final TextView idCardName;
    public final TextView passportName;
    public final TextView defaultTag;
    public final TextView idCard;
    public final TextView passport;

    public RegisterUserVH(View itemView) {
        super(itemView);
        idCardLayout = itemView.findViewById(R.id.idCardLayout);
        passportLayout = itemView.findViewById(R.id.passportLayout);
        idCardName = itemView.findViewById(R.id.idCardName);
        passportName = itemView.findViewById(R.id.passportName);
        defaultTag = itemView.findViewById(R.id.defaultTag);
        idCard = itemView.findViewById(R.id.idCard);
        passport = itemView.findViewById(R.id.passport);
    }

    /**
     * Casts the item's context to Activity, so the view must have been inflated with an Activity
     * context or this throws ClassCastException. It passes 294 unchanged to the router together
     * with the user, then records the tracking event.
     */
    private void toDetailA(RegisterUser registerUser) {
        Router.toSignUpInfoDetailA((Activity) itemView.getContext(), 294, registerUser);
        SensorUtils.track(itemView.getContext(), "app_settings_signupinfo_detail");
    }

    public void bindTo(final RegisterUser user) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterUserVH.this.toDetailA(user);
            }
        });

        // All four optional views are reset to GONE before the checks. RecyclerView reuses
        // holders, so without this reset a person with no passport would keep the last bound
        // person's passport block visible.
        idCardName.setVisibility(View.GONE);
        passportName.setVisibility(View.GONE);
        idCardLayout.setVisibility(View.GONE);
        passportLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(user.name)) {
            idCardName.setVisibility(View.VISIBLE);
            idCardName.setText(user.name);
        }

        // The last name is shown only alongside a first name. First "A" and last "B" gives "A，B"
        // with a full-width comma. A user with only a last name gets no passport name line.
        // TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(user.passport_first_name)) {
            passportName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(user.passport_last_name)) {
                passportName.setText(user.passport_first_name + "，" + user.passport_last_name);
            } else {
                passportName.setText(user.passport_first_name);
            }
        }

        // The number text is set only when the block is shown. A hidden block may still hold old
        // text, but it is not visible.
        if (!TextUtils.isEmpty(user.certificate_number)) {
            idCardLayout.setVisibility(View.VISIBLE);
            idCard.setText(user.certificate_number);
        }

        if (!TextUtils.isEmpty(user.passport_no)) {
            passportLayout.setVisibility(View.VISIBLE);
            passport.setText(user.passport_no);
        }

        // Both branches set visibility explicitly for the same recycling reason as the reset
        // above.
        if (user.myself) {
            defaultTag.setVisibility(View.VISIBLE);
        } else {
            defaultTag.setVisibility(View.GONE);
        }
    }
}
