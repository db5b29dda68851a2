/*
 * One chapter of a book: its type ("pdf" or "epub"), the attachment URL of its file, and the path
 * in the app's external files folder where the file is kept once downloaded. A bookmark row also
 * carries its page.
 */
package com.dordaza.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordaza.app.AppController;
import com.dordaza.app.base.model.BaseModel;

import java.io.File;

public class Chapter extends BaseModel implements Parcelable {
    private String attachment;
    private int page;

    public Chapter() {
    }

    protected Chapter(Parcel in) {
        id = in.readString();
        title = in.readString();
        type = in.readString();
        attachment = in.readString();
        image = in.readString();
        description = in.readString();
        author = in.readString();
        publisher = in.readString();
        status = in.readString();
        page = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(attachment);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(author);
        dest.writeString(publisher);
        dest.writeString(status);
        dest.writeInt(page);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel in) {
            return new Chapter(in);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };

    public String getAttachment() {
        return attachment;
    }

    public int getPage() {
        return page;
    }

    public String getSdcardURL() {
        File dir = AppController.getInstance().getExternalFilesDir(null);
        dir.mkdirs();
        return new File(dir, "chapter_" + id + "." + type).getPath();
    }
}
