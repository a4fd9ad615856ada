/*
 * Writes a TabSchedulePresentationModel into an Android Parcel and rebuilds it from one, so the
 * model can pass between Android components. write and read keep an IdentityCollection, so an
 * instance met twice in one parcel is stored once and comes back as one shared object. The nested
 * ScheduleSection goes through ScheduleSection$$Parcelable with the same collection. Fields are
 * written and read in one fixed order: section, sectionSlug, id, title, slug.
 */
package com.ralvirix.mitelefe.sections.schedules;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TabSchedulePresentationModel$$Parcelable implements Parcelable, ParcelWrapper<com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel> {

private com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel model$$11;

/**
 * Each createFromParcel starts a new IdentityCollection, so identities are shared only within one
 * parcel.
 */
public static final Parcelable.Creator<com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel$$Parcelable>() {
@SuppressWarnings({
"unchecked"
})
    public com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel$$Parcelable createFromParcel(Parcel parcel$$5) {
        return new com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

@Override
    public com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel$$Parcelable[] newArray(int size) {
        return new com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel$$Parcelable[size];
    }
};

public TabSchedulePresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel model$$12) {
    this.model$$11 = model$$12;
}

/**
 * 0 means the parcel carries no file descriptors.
 */
public int describeContents() {
    return 0;
}

public void writeToParcel(Parcel parcel$$6, int flags) {
    write(model$$11, parcel$$6, flags, new IdentityCollection());
}

/**
 * The leading int is the instance's key: an instance already seen is written as its key alone, and
 * a new one as a new key followed by its fields.
 */
public static void write(com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel model$$13, Parcel parcel$$7, int flags$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(model$$13);
    if (identity$$1 != -1) {
        parcel$$7.writeInt(identity$$1);
    } else {
        parcel$$7.writeInt(identityMap$$1.put(model$$13));
        // Private fields are read by name through InjectionUtil from the class that declares them:
        // section here, and sectionSlug, id and slug on TabPresentationModel. Renaming or moving
        // any of them therefore breaks this code at runtime. title is read directly.
        com.ralvirix.schedule.api.domain.model.ScheduleSection$$Parcelable.write((com.ralvirix.schedule.api.domain.model.ScheduleSection) InjectionUtil.getField(com.ralvirix.schedule.api.domain.model.ScheduleSection.class, com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel.class, model$$13, "section"), parcel$$7, flags$$2, identityMap$$1);
        parcel$$7.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model$$13, "sectionSlug"));
        parcel$$7.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model$$13, "id"));
        parcel$$7.writeString(model$$13.title);
        parcel$$7.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model$$13, "slug"));
    }
}

public com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel getParcel() {
    return model$$11;
}

/**
 * Must consume values in exactly the order write produced them; any mismatch shifts every later
 * value.
 */
public static com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel read(Parcel parcel$$8, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$8.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
        // A key that is known but still reserved means the instance refers back to itself while it
        // is being built, which cannot be resolved, so reading stops with an exception.
        if (identityMap$$2.isReserved(identity$$2)) { 
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); 
        }
        return (com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel) identityMap$$2.get(identity$$2);
    } else {
        // A key is reserved and the empty instance is stored under it before any field is read.
        int key$$9 = identityMap$$2.reserve();
        com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel model$$14 = new com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel();
        identityMap$$2.put(key$$9, model$$14);
        InjectionUtil.setField(com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel.class, model$$14, "section", com.ralvirix.schedule.api.domain.model.ScheduleSection$$Parcelable.read(parcel$$8, identityMap$$2));
        InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model$$14, "sectionSlug", parcel$$8.readString());
        InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model$$14, "id", parcel$$8.readString());
        model$$14.title = parcel$$8.readString();
        InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model$$14, "slug", parcel$$8.readString());
        com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel model$$15 = model$$14;
        // The instance is also stored under the key read from the parcel, so later occurrences of
        // that key resolve to this same instance.
        identityMap$$2.put(identity$$2, model$$15);
        return model$$15;
    }
}
}
