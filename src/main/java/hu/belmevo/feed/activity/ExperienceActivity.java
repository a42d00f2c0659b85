/*
 * Lets the user write a comment and take photos as a trip note, then stores it as a tracklog item
 * or deletes a stored one. onCreate loads the note from the intent's uri, or starts an empty
 * builder and hides the delete button. takePhoto and onActivityResult pass a photo's file name
 * through pendingPhoto, which survives recreation in the saved state. Only a successfully moved
 * file is added to the builder's image refs. save writes the builder through the tracklog
 * recorder, and the dialog's positive answer calls delete.
 */
package hu.belmevo.feed.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.table.TracklogItemTable;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.util.PermissionUtil;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.feed.dao.TracklogDao;
import hu.belmevo.feed.model.FeedItem;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * An experience of the trip: a comment and photos added to the active feed item at the current
 * location. Opened on a tracklog item's uri it edits that experience, or deletes it.
 */
public class ExperienceActivity extends BaseBelmeVoActivity {

    /**
     * Request code that matches the camera's result to the photo in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1;

    /** Flags of a tracklog item: it has a comment, it has photos. */
    private static final int FLAG_COMMENT = 2;
    private static final int FLAG_IMAGE = 8;

    @Inject
    TelephonyManager telephonyManager;
    @Inject
    FeedItemExporter feedController;
    @Inject
    DatabaseProvider databaseProxy;
    @Inject
    FileSystem fileSystem;
    @Inject
    TracklogRecorder tracklogRecorder;
    @Inject
    ResourceFactory resourceFactory;
    @Inject
    TracklogDao daoTracklog;
    @Inject
    File workingFolder;

    /**
     * Builder of the note being edited, holding the comment, image refs, flags and row id; never
     * null after onCreate.
     */
    private Note.Builder note;
    private EditText commentField;
    private ImageView photoView;
    /**
     * File name of the photo the camera is writing; set by takePhoto and cleared once its result
     * is handled.
     */
    private String pendingPhoto;

    public ExperienceActivity() {
        super(DeliveryMode.NONE, true, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.experience);
        setupToolbar(true, true);
        actionBar.setTitle(R.string.experience);
        commentField = (EditText) findViewById(R.id.experience_comment);
        photoView = (ImageView) findViewById(R.id.experience_photo);

        // A missing uri or a row that no longer exists both give null, so both open an empty new
        // note with no delete button.
        note = loadNote(getIntent().getData());
        if (note == null) {
            note = new Note.Builder(resourceFactory);
            findViewById(R.id.experience_delete).setVisibility(View.GONE);
        } else {
            commentField.setText(note.getComment());
            showPhoto();
        }
        // Restored after the note is loaded so a result that arrives after the activity was
        // recreated still finds the photo's name.
        if (savedInstanceState != null) {
            pendingPhoto = savedInstanceState.getString("pendingPhoto");
        }

        findViewById(R.id.experience_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        findViewById(R.id.experience_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.experience_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new ExperienceDialog());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingPhoto", pendingPhoto);
    }

    /**
     * The experience a tracklog item uri points at, or null for a new one.
     */
    private Note.Builder loadNote(Uri uri) {
        if (uri == null) {
            return null;
        }
        // The row id is the uri's last path segment, matched against _id; at most the first row is
        // read.
        Cursor cursor = databaseProxy.getReadableDatabase().query("tracklog_item",
                TracklogItemTable.PROJECTION, "_id=?",
                new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null);
        try {
            return cursor.moveToFirst() ? new Note.Builder(resourceFactory, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private void takePhoto() {
        // The millisecond timestamp makes the name unique per shot, e.g. "IMG_123.jpg"; it is also
        // the ref later stored in the note.
        pendingPhoto = "IMG_" + System.currentTimeMillis() + ".jpg";
        // The folder must exist before the camera app writes the file into it.
        fileSystem.mkdirs(workingFolder);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(workingFolder, pendingPhoto);
        // from Android 7 a file uri may not leave the app: the camera writes through its FileProvider
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".photos", photo) : Uri.fromFile(photo));
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * A photo taken goes from the working folder among the feed's media, and into the experience.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results without a pending name are ignored, so no ref is added
        // for a photo that was never written.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && pendingPhoto != null) {
            File photo = new File(workingFolder, pendingPhoto);
            Resource target = resourceFactory.getResource(pendingPhoto, Resource.ResourceType.FEED);
            // The ref is added only if the move into the feed's file succeeded; a failed move
            // leaves the note unchanged.
            if (fileSystem.rename(photo, target.getFile())) {
                // Grows the ref array by one and puts the new name last, e.g. two refs become
                // three with the photo at index 2.
                String[] refs = Arrays.copyOf(note.getImagePaths(), note.getImagePaths().length + 1);
                refs[refs.length - 1] = pendingPhoto;
                note.setImageRefs(PermissionUtil.join(refs));
                note.setFlag(FLAG_IMAGE, true);
                showPhoto();
            }
            // Cleared whether or not the move worked, so a later result cannot add the same file
            // again.
            pendingPhoto = null;
        }
    }

    private void showPhoto() {
        String[] refs = note.getImagePaths();
        // Only the last ref is shown, so the newest photo is displayed; with no refs the view is
        // left as it is.
        if (refs.length > 0) {
            imageProvider.loadImage(resourceFactory.getResource(refs[refs.length - 1], Resource.ResourceType.FEED), photoView);
        }
    }

    /**
     * A new experience is added at the current location of the active trip; an edited one keeps
     * its place.
     */
    private void save() {
        String comment = commentField.getText().toString().trim();
        // A comment of only spaces counts as empty: it is stored as null and the comment flag is
        // cleared.
        note.setComment(comment.isEmpty() ? null : comment);
        note.setFlag(FLAG_COMMENT, !comment.isEmpty());
        FeedItem trip = activeFeedItemHolder.getCurrentItem();
        // A row id of -1 takes the add path; such a note needs an active trip, otherwise a status
        // message is shown and the screen stays open.
        if (note.getRowId() == -1L) {
            if (trip == null) {
                ((TextView) findViewById(R.id.experience_status)).setText(R.string.experience_no_trip);
                return;
            }
            tracklogRecorder.addNote(note);
        } else {
            // A stored note is updated even when no trip is active.
            tracklogRecorder.updateNote(note);
        }
        if (trip != null && note.hasFlag(FLAG_IMAGE)) {
            // the trip's images are collected again, so that the diary shows the new photo
            feedController.markAsShared(trip);
        }
        finish();
    }

    /**
     * Package-private so the dialog can call it; the delete button is hidden for a new note, so
     * this runs on a loaded note's row id.
     */
    void delete() {
        daoTracklog.deleteTracklogItem(note.getRowId());
        finish();
    }

    /**
     * Asks before an experience is deleted.
     */
    public static class ExperienceDialog extends ConfirmationDialogFragment {

        /**
         * Titles and buttons are set in the no-argument constructor, the one the framework uses
         * when it recreates a dialog fragment.
         */
        public ExperienceDialog() {
            setTitleResId(R.string.delete_experience_title);
            setMessageResId(R.string.delete_experience);
            setPositiveButtonResId(R.string.yes);
            setNegativeButtonResId(R.string.no);
        }

        /**
         * Casts its activity, so the dialog works only when shown by an ExperienceActivity.
         */
        @Override
        protected void onPositive() {
            ((ExperienceActivity) getActivity()).delete();
        }
    }
}
