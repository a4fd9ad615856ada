/*
 * Writes a TabShowHistoryListPresentationModel into an Android Parcel and rebuilds it, keeping
 * shared references shared. write and read follow the same IdentityCollection protocol: each model
 * gets an integer id, which is written first. A model already seen is sent as its id alone; a new
 * one is sent as its id followed by its fields. Fields, including those declared on
 * TabPresentationModel, are reached by name through InjectionUtil, so renaming one without
 * updating the string here breaks the round trip. Android uses CREATOR to rebuild the wrapper from
 * a parcel.
 */
package com.ralvirix.mitelefe.sections;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper. Fields travel in the fixed order atcode, room, events, pageSize, showBanner,
 * tags, sectionSlug, id, title, slug; arrays and lists are sent as a size (-1 for null) followed
 * by their items.
 */
public class TabShowHistoryListPresentationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel>
{

  /**
   * The model held by this wrapper. After reading, getParcel returns it.
   */
  private com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel tabShowHistoryListPresentationModel$$0;

  public TabShowHistoryListPresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel tabShowHistoryListPresentationModel) {
    tabShowHistoryListPresentationModel$$0 = tabShowHistoryListPresentationModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write gets a fresh IdentityCollection, so ids start anew for every parcel.
    TabShowHistoryListPresentationModel$$Parcelable.write(tabShowHistoryListPresentationModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this model has not yet been written into this parcel.
    int id = identityMap.getKey(model);
    if (id != (-1)) {
      parcel.writeInt(id);
    } else {
      // The model is registered before its fields are written, so any later reference to the same
      // instance is written as just this id.
      id = identityMap.put(model);
      parcel.writeInt(id);
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "atcode"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "room"));
      // null and empty are kept apart. null writes a size of -1, and an empty array writes 0 with
      // no items. For example, two events write 2 followed by both strings.
      java.lang.String[] events = org.parceler.InjectionUtil.getField(java.lang.String[].class, com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "events");
      if (events == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(events.length);
        for (java.lang.String event : events) {
          parcel.writeString(event);
        }
      }
      parcel.writeInt(org.parceler.InjectionUtil.getField(int.class, com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "pageSize"));
      // A boolean travels as an int, 1 for true and 0 for false. read treats only 1 as true.
      parcel.writeInt(org.parceler.InjectionUtil.getField(boolean.class, com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "showBanner") ? 1 : 0);
      java.util.ArrayList<java.lang.String> tags = org.parceler.InjectionUtil.getField(java.util.ArrayList.class, com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "tags");
      if (tags == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(tags.size());
        for (java.lang.String tag : tags) {
          parcel.writeString(tag);
        }
      }
      // These three strings and slug are declared on TabPresentationModel, so they are looked up
      // on that class. title is assigned directly because it is reachable from this package.
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "sectionSlug"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "id"));
      parcel.writeString(model.title);
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "slug"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel getParcel() {
    return tabShowHistoryListPresentationModel$$0;
  }

  /**
   * Mirrors write and must consume values in exactly the same order and count. Otherwise every
   * later field is read from the wrong position.
   */
  public static com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel read(Parcel parcel, IdentityCollection identityMap) {
    com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel model;
    int id = parcel.readInt();
    // A known id returns the instance already built, preserving shared references. A
    // still-reserved id means that model is mid-construction, and reading stops with an exception.
    if (identityMap.containsKey(id)) {
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      model = (com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel) identityMap.get(id);
    } else {
      // The blank model takes a reserved slot before any of its fields are read.
      int reservation = identityMap.reserve();
      model = new com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel();
      identityMap.put(reservation, model);
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "atcode", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "room", parcel.readString());
      int eventsSize = parcel.readInt();
      java.lang.String[] events = null;
      // A size of -1 leaves events null, and 0 gives an empty array. For example, a size of 2
      // reads the next two strings.
      if (eventsSize >= 0) {
        events = new java.lang.String[eventsSize];
        for (int i = 0; i < eventsSize; i++) {
          events[i] = parcel.readString();
        }
      }
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "events", events);
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "pageSize", parcel.readInt());
      // Any int other than 1 reads as false.
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "showBanner", parcel.readInt() == 1);
      int tagsSize = parcel.readInt();
      java.util.ArrayList<java.lang.String> tags = null;
      if (tagsSize >= 0) {
        tags = new java.util.ArrayList<java.lang.String>(tagsSize);
        for (int i = 0; i < tagsSize; i++) {
          tags.add(parcel.readString());
        }
      }
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel.class, model, "tags", tags);
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "sectionSlug", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "id", parcel.readString());
      model.title = parcel.readString();
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "slug", parcel.readString());
      // Maps the id read from the parcel to this model, so later references to that id resolve to
      // the same instance.
      identityMap.put(id, model);
    }
    return model;
  }

  public static final Parcelable.Creator<com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel$$Parcelable>() {
    @Override
    public com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts a fresh IdentityCollection, matching the one used in
      // writeToParcel.
      return new com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel$$Parcelable[] newArray(int size) {
      return new com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel$$Parcelable[size];
    }
  };
}
