/*
 * Shows the totals of one run record (distance, time, pace, calories, height, bpm) and an editable
 * note. newInstance stores the values as string arguments, and dataBind copies them into the bound
 * views in onViewCreated; empty values appear as "--", except the note. Tapping editNote opens a
 * dialog prefilled with the current note. Confirming non-blank text updates the note view and
 * hands it to the hosting ShowRunRecordA through updateNote.
 */
package com.soltabex.iranshao.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.ShowRunRecordA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.utils.KeyboardHelper;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TypeFaceUtils;

public class RunRecordTotalF extends BaseRefreshF {

    @BindView(R.id.distance)
    TextView distance;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.pace)
    TextView pace;

    @BindView(R.id.cal)
    TextView cal;

    @BindView(R.id.height)
    TextView height;

    @BindView(R.id.bpm)
    TextView bpm;

    @BindView(R.id.note)
    TextView note;

    /**
     * Opened through the click listener that the view binder attaches; it prefills the dialog with
     * the trimmed current note.
     */
    @OnClick(R.id.editNote)
    void editNote() {
        showPersonalSignatureDialog(getNote());
    }

    /**
     * Trimmed text of the note view; it is never null, and it is used both to prefill the dialog
     * and to report the edited note.
     */
    private String getNote() {
        return note.getText().toString().trim();
    }

    /**
     * Host activity, set in onViewCreated and cleared in onDestroy; the dialog's confirm button
     * calls updateNote on it.
     */
    private ShowRunRecordA activity;

    /**
     * The argument keys must match the ones dataBind reads; calories are stored under "calories".
     */
    public static RunRecordTotalF newInstance(String stringDis, String stringTime, String stringPace, String stringCal, String stringHeigth, String stringBpm, String stringNote) {
        Bundle args = new Bundle();
        args.putString("distance", stringDis);
        args.putString("time", stringTime);
        args.putString("pace", stringPace);
        args.putString("calories", stringCal);
        args.putString("height", stringHeigth);
        args.putString("bpm", stringBpm);
        args.putString("note", stringNote);

        RunRecordTotalF fragment = new RunRecordTotalF();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.runrecordtotalf, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // ShowRunRecordA.
        activity = (ShowRunRecordA) getActivity();
        // The custom typeface goes on the six numeric fields only, not on the note.
        TypeFaceUtils.getInstance(getActivity()).changeTypeFace(distance, time, pace, cal, height, bpm);
        dataBind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    private void dataBind() {
        distance.setText(filterNull(getArguments().getString("distance")));
        time.setText(filterNull(getArguments().getString("time")));
        pace.setText(filterNull(getArguments().getString("pace")));
        cal.setText(filterNull(getArguments().getString("calories")));
        height.setText(filterNull(getArguments().getString("height")));
        bpm.setText(filterNull(getArguments().getString("bpm")));
        // The note skips filterNull, so a missing note leaves the view empty and getNote returns
        // "".
        note.setText(getArguments().getString("note"));
    }

    /**
     * Replaces null or "" with "--", so "" shows "--" and "5.2" is unchanged; whitespace-only text
     * is passed through as is.
     */
    private String filterNull(String origin) {
        return TextUtils.isEmpty(origin) ? "--" : origin;
    }

    private void showPersonalSignatureDialog(String noteStr) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_sigurature, null);
        dialogBuilder.setView(dialogView);
        final EditText edt = (EditText) dialogView.findViewById(R.id.et_signature);
        edt.setText(noteStr);
        // Puts the cursor at the end of the prefilled text; noteStr must be non-null, which
        // getNote guarantees.
        edt.setSelection(noteStr.length());
        dialogBuilder.setTitle("备注");
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Input is trimmed, so whitespace-only text counts as empty and only raises the
                // toast, leaving the note unchanged.
                String result = edt.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.show(getActivity(), "不能为空,请重试！");
                } else {
                    note.setText(result);
                    // Sends the trimmed text just shown, read back through getNote, to the host.
                    activity.updateNote(getNote());
                }
            }
        });
        // The empty listener still gives a cancel button, which closes the dialog without changing
        // anything.
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        // Touching outside does not close the dialog, so only the two buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        KeyboardHelper.showDelay(edt);
        SensorUtils.track(getActivity(), "app_traindetail_page_note");
    }


}
