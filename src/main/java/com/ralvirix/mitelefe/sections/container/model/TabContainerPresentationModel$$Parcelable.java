/*
 * Wraps a TabContainerPresentationModel so Android can pass it through a Parcel. Parceler's
 * IdentityCollection lets each object be written once and later referenced by its id. write and
 * read must stay mirror images: an id, then the content list as a size followed by each
 * ContentModel, then sectionSlug, id, title and slug as strings. sectionSlug, id and slug are
 * reached by name on TabPresentationModel through InjectionUtil, while content and title are
 * assigned directly. CREATOR and writeToParcel each start a fresh IdentityCollection per top-level
 * call.
 */
package com.ralvirix.mitelefe.sections.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class TabContainerPresentationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel>
{

    /**
     * The wrapped model, returned unchanged by getParcel.
     */
    private com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel tabContainerPresentationModel$$1;
    /**
     * Android uses CREATOR to rebuild the wrapper. Each createFromParcel call begins with an empty
     * IdentityCollection, so ids from separate parcels never mix.
     */
    public final static com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel$$Parcelable.Creator<TabContainerPresentationModel$$Parcelable> CREATOR = new Creator<TabContainerPresentationModel$$Parcelable>() {


        public TabContainerPresentationModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new TabContainerPresentationModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public TabContainerPresentationModel$$Parcelable[] newArray(int size) {
            return new TabContainerPresentationModel$$Parcelable[size] ;
        }

    }
    ;

    public TabContainerPresentationModel$$Parcelable(com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel tabContainerPresentationModel$$2) {
        tabContainerPresentationModel$$1 = tabContainerPresentationModel$$2;
    }

    /**
     * Starts a new IdentityCollection, so ids are numbered per top-level write.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tabContainerPresentationModel$$1, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel tabContainerPresentationModel$$3, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$1) {
        // If this instance was already written in the same pass, only its existing id is written.
        // A second reference therefore costs one int and keeps object identity on read.
        int id$$0 = identity$$1.getKey(tabContainerPresentationModel$$3);
        if (id$$0 != -1) {
            parcel$$1.writeInt(id$$0);
        } else {
            parcel$$1.writeInt(identity$$1.put(tabContainerPresentationModel$$3));

            // -1 marks a null list, which read turns back into null. A size of 0 marks an empty
            // list.
            if (tabContainerPresentationModel$$3.content == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(tabContainerPresentationModel$$3 .content.size());
                for (com.ralvirix.useCases.section.ContentModel contentModel$$6 : tabContainerPresentationModel$$3 .content) {
                    // The same IdentityCollection is passed down, so a ContentModel shared between
                    // tabs, or referenced again, is written once.
                    com.ralvirix.useCases.section.ContentModel$$Parcelable.write(contentModel$$6, parcel$$1, flags$$0, identity$$1);
                }
            }
            // The order of these four strings is part of the format, and read consumes them in the
            // same sequence. Reordering either side shifts every value into the wrong field.
            parcel$$1 .writeString(((String) org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabContainerPresentationModel$$3, "sectionSlug")));
            parcel$$1 .writeString(((String) org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabContainerPresentationModel$$3, "id")));
            parcel$$1 .writeString(tabContainerPresentationModel$$3.title);
            parcel$$1 .writeString(((String) org.parceler.InjectionUtil.getField(java.lang.String.class, com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabContainerPresentationModel$$3, "slug")));
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel getParcel() {
        return tabContainerPresentationModel$$1;
    }

    public static com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel read(Parcel parcel$$4, org.parceler.IdentityCollection identity$$2) {
        com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel tabContainerPresentationModel$$5;
        int id$$1 = parcel$$4.readInt();
        // A known id returns the instance already rebuilt. An id that is still only reserved means
        // an object refers to itself before it exists, and reading stops with
        // ParcelerRuntimeException.
        if (identity$$2 .containsKey(id$$1)) {
            if (identity$$2 .isReserved(id$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            tabContainerPresentationModel$$5 = ((com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel) identity$$2 .get(id$$1));
        } else {
            // The new instance is stored under a reserved id before its content is read. Nested
            // reads that point back to it can then resolve to this same object.
            int id$$2 = identity$$2 .reserve();
            com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel tabContainerPresentationModel$$4 = new com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel();
            identity$$2 .put(id$$2, tabContainerPresentationModel$$4);

            java.util.List<com.ralvirix.useCases.section.ContentModel> list$$1;
            int size$$0 = parcel$$4.readInt();
            if (size$$0 < 0) {
                // Replaces the default empty ArrayList, so a model written with null content reads
                // back with null content.
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<com.ralvirix.useCases.section.ContentModel>(size$$0);
                for (int i$$7 = 0; i$$7 < size$$0; i$$7++) {
                    com.ralvirix.useCases.section.ContentModel contentModel$$7 = com.ralvirix.useCases.section.ContentModel$$Parcelable.read(parcel$$4, identity$$2);

                    list$$1 .add(contentModel$$7);
                }
            }
            tabContainerPresentationModel$$4 .content = list$$1;
            org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabContainerPresentationModel$$4, "sectionSlug", parcel$$4.readString());
            org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabContainerPresentationModel$$4, "id", parcel$$4 .readString());
            tabContainerPresentationModel$$4 .title = parcel$$4.readString();
            org.parceler.InjectionUtil.setField(com.ralvirix.mitelefe.sections.model.TabPresentationModel.class, tabContainerPresentationModel$$4, "slug", parcel$$4.readString());
            tabContainerPresentationModel$$5 = tabContainerPresentationModel$$4;
            // The instance is also registered under the id read from the parcel, matching the id
            // that write assigned.
            identity$$2 .put(id$$1, tabContainerPresentationModel$$4);
        }
        return tabContainerPresentationModel$$5;
    }

}
