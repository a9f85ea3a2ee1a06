/*
 * A DialogFragment shows a title-less message layout and fills its text from the arguments. OK
 * closes it and optionally calls back. The listener must be set through setMessageDialogInterface
 * before OK is pressed; it lives in a plain field, so a fragment recreated by the system starts
 * without one.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Interfaces.MessageDialogInterface;
import com.ralrilor.motorlisting.R;

/**
 * Shows the "message" argument with an OK button. OK closes the dialog and, when the activity has
 * handed in a MessageDialogInterface, tells it.
 */
public class MessageDialog extends DialogFragment {

    @BindView(R.id.message_text_view_message_dialog)
    TextView messageTextView;

    /**
     * Optional; when it is null, OK only closes the dialog.
     */
    private MessageDialogInterface messageDialogInterface;

    public void setMessageDialogInterface(MessageDialogInterface messageDialogInterface) {
        this.messageDialogInterface = messageDialogInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_dialog, container, false);
        // requestFeature has to run before the dialog's content is set, which is why it is called
        // here while the view is being created.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        // Without arguments the text stays as the layout defines it; a missing "message" key
        // passes null, which a TextView shows as empty.
        if (getArguments() != null) {
            messageTextView.setText(getArguments().getString("message"));
        }
        return view;
    }

    @OnClick(R.id.ok_btn)
    void setClickOnOkBtn() {
        // The callback runs after dismissal has been requested, so it sees the dialog already
        // closing.
        dismiss();
        if (messageDialogInterface != null) {
            messageDialogInterface.setOnClickOnMessageDialog();
        }
    }
}
