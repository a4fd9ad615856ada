/*
 * Wraps a TabLivePresentationModel so it can travel in an Android Parcel. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read, which
 * mirror each other. Both put an identity id first, then the eleven strings, but only the first
 * time an instance is met in that parcel. Private fields are reached by name through
 * InjectionUtil, and the base-class ones by naming TabPresentationModel as their owner. The public
 * title is touched directly, and the read order must match the write order exactly.
 */
package com.ralvirix.mitelefe.sections.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper. Fields travel in the fixed order url, atcode, disabled, type, adUnit, adSize, image, sectionSlug, id,
 * title, slug.
 */
public class TabLivePresentationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel>
{

  /**
   * The wrapped model, set by the constructor or by CREATOR after a read, and handed back by
   * getParcel.
   */
  private com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel tabLivePresentationModel$$0;

  public TabLivePresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel tabLivePresentationModel) {
    tabLivePresentationModel$$0 = tabLivePresentationModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per top-level write means ids only have to match within this one
    // parcel.
    TabLivePresentationModel$$Parcelable.write(tabLivePresentationModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // An instance already written to this parcel gets only its id, one int, and the reader
    // resolves it from its own map. For example, the same model written twice yields its fields
    // once.
    int id = identityMap.getKey(model);
    if (id != (-1)) {
      parcel.writeInt(id);
    } else {
      // The id is registered and written before the fields, so the reader knows which slot the
      // following strings fill.
      id = identityMap.put(model);
      parcel.writeInt(id);
      // getField reads the private field by its name, so renaming a field in the model breaks this
      // at run time, not at compile time.
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "url"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "atcode"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "disabled"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "type"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "adUnit"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "adSize"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "image"));
      // sectionSlug, id and slug are private in TabPresentationModel, so that class, not the
      // subclass, is named as the field's owner.
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "sectionSlug"));
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "id"));
      // title is public in the base class, so it is read without reflection.
      parcel.writeString(model.title);
      parcel.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "slug"));
    }
  }

  @Override
  public int describeContents() {
    // Zero says the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel getParcel() {
    return tabLivePresentationModel$$0;
  }

  public static com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel read(Parcel parcel, IdentityCollection identityMap) {
    com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel model;
    // The id comes first, as write put it first.
    int id = parcel.readInt();
    if (identityMap.containsKey(id)) {
      // A reserved id belongs to an instance still being built, so meeting it again would be a
      // cycle that cannot be resolved.
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      model = (com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel) identityMap.get(id);
    } else {
      // An empty instance fills a reserved slot before any field is read, so a later reference to
      // the same id within this read gets this object.
      int reservation = identityMap.reserve();
      // This needs the model's public no-argument constructor.
      model = new com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel();
      identityMap.put(reservation, model);
      // Each readString takes the next string in write's order, so a swapped pair would silently
      // put, say, atcode into url.
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "url", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "atcode", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "disabled", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "type", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "adUnit", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "adSize", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel.class, model, "image", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "sectionSlug", parcel.readString());
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "id", parcel.readString());
      model.title = parcel.readString();
      org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, model, "slug", parcel.readString());
      // Registers the instance under the id read from the parcel.
      identityMap.put(id, model);
    }
    return model;
  }

  /**
   * Android finds this static CREATOR field by name to rebuild the wrapper; callers unwrap the
   * model with getParcel.
   */
  public static final Parcelable.Creator<com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel$$Parcelable>() {
    @Override
    public com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets its own identity map, matching the fresh one used in
      // writeToParcel.
      return new com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel$$Parcelable[] newArray(int size) {
      // Returns an array of nulls that the caller fills.
      return new com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel$$Parcelable[size];
    }
  };
}
