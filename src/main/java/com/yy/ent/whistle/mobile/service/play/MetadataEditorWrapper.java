package com.yy.ent.whistle.mobile.service.play;

import android.graphics.Bitmap;

import java.lang.reflect.Method;

/**
 * Contains higher level wrapper for the RemoteControlClient.MetadataEditor
 * class.
 */
public final class MetadataEditorWrapper {
    final RemoteControlCompat owner;
    private Object editor;
    private Method putStringMethod;
    private Method putBitmapMethod;
    private Method putLongMethod;
    private Method clearMethod;
    private Method applyMethod;

    /**
     * Creates a compatible wrapper for a RemoteControlClient editor
     *
     * @param owner  The RemoteControlCompat that is the owner of this editor.
     * @param editor The MetadataEditor associated with the RemoteControlClient
     */
    private MetadataEditorWrapper(RemoteControlCompat owner, Object editor) {
        // With the remote control API available, a null editor or a missing method fails
        // construction. Without it, every call below does nothing and still returns this for
        // chaining.
        this.owner = owner;
        if (RemoteControlCompat.available) {
            if (null == editor)
                throw new IllegalArgumentException(
                        "Remote Control API's exist, should not be given a null MetadataEditor");

            Class<?> clz = editor.getClass();
            try {
                putStringMethod = clz.getMethod("putString", Integer.TYPE,
                        String.class);
                putBitmapMethod = clz.getMethod("putBitmap", Integer.TYPE,
                        Bitmap.class);
                putLongMethod = clz.getMethod("putLong", Integer.TYPE,
                        Long.TYPE);
                clearMethod = clz.getMethod("clear");
                applyMethod = clz.getMethod("apply");
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }

        this.editor = editor;
    }

    /**
     * Package entry to the private constructor; the byte argument is ignored.
     */
    MetadataEditorWrapper(RemoteControlCompat owner, Object editor, byte unused) {
        this(owner, editor);
    }

    /**
     * Associates a String value with a field identifier.
     *
     * @param editKey    The id of the field.
     * @param genericVal The String value for that field.
     * @return the class instance for chaining.
     */
    public MetadataEditorWrapper putString(int editKey, String genericVal) {
        if (RemoteControlCompat.available) {
            try {
                // Reflection failures, including exceptions thrown inside the editor, are rethrown
                // unchecked.
                putStringMethod.invoke(editor, editKey, genericVal);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        return this;
    }

    /**
     * Associates a Bitmap value with the artwork field identifier.
     *
     * @param value The Bitmap for that field.
     * @return the class instance for chaining.
     */
    public MetadataEditorWrapper putBitmap(Bitmap value) {
        if (RemoteControlCompat.available) {
            try {
                // Artwork always uses this fixed key; callers cannot choose another field.
                final int put_bitmap = 100;
                putBitmapMethod.invoke(editor, put_bitmap, value);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        return this;
    }

    /**
     * Associates a long value with a field identifier.
     *
     * @param value The long for that field.
     * @return the class instance for chaining.
     */
    public MetadataEditorWrapper putLong(long value) {
        if (RemoteControlCompat.available) {
            try {
                // Always writes under the fixed key metadata_key_duration, so this sets only that
                // field.
                final int metadata_key_duration = 9;
                putLongMethod.invoke(editor, metadata_key_duration, value);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        return this;
    }

    /**
     * Informs the media button and remote control dispatcher that all the
     * changes made by building the new metadata via this builder should be sent
     * in one call to update the RemoteControlClient. This will make the changes
     * visible to applications that are media controllers (compatible with
     * {@link RemoteControlHelper#registerClient}.). Once this is called, the text
     * and images associated with this changes can no longer be edited.
     */
    public void apply() {
        if (RemoteControlCompat.available) {
            try {
                applyMethod.invoke(editor);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }
}
