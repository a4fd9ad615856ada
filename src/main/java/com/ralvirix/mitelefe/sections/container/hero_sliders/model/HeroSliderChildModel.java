package com.ralvirix.mitelefe.sections.container.hero_sliders.model;

import com.ralvirix.core.models.Atcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for a hero slider node: its children are the slides. Each child has a title and
 * parameters holding the image (base) and the deeplink opened when the slide is tapped.
 */
public class HeroSliderChildModel {

    private List<Children> children = new ArrayList<>();

    public List<Children> getChildren() {
        return children;
    }

    public static class Children {
        private String title;
        private Parameters parameters;

        public String getTitle() {
            return title;
        }

        public Parameters getParameters() {
            return parameters;
        }
    }

    public static class Parameters {
        private Atcode.Base base;
        private Deeplink deeplink;

        public Atcode.Base getBase() {
            return base;
        }

        public Deeplink getDeeplink() {
            return deeplink;
        }
    }

    /**
     * type is "history" (historyId), "external" (url) or "link" (section).
     */
    public static class Deeplink {
        private String type;
        private String section;
        private String historyId;
        private String url;

        public String getType() {
            return type;
        }

        public String getSection() {
            return section;
        }

        public String getHistoryId() {
            return historyId;
        }

        public String getUrl() {
            return url;
        }
    }
}
