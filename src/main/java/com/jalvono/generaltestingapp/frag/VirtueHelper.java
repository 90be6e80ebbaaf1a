/*
 * Builds six fixed Virtue records. Each has an upper-case title and a list of four SubVirture
 * entries, and each entry carries a name, a quoted definition and a drawable resource ID. Every
 * getter creates all of its objects from scratch on each call, so nothing is shared between
 * methods or between calls, and they can be called in any order or repeatedly. The six methods
 * differ only in their literal data, so a structural change to Virtue or SubVirture has to be
 * repeated in all six.
 */
package com.jalvono.generaltestingapp.frag;

import com.jalvono.generaltestingapp.R;
import com.jalvono.generaltestingapp.pojo.SubVirture;
import com.jalvono.generaltestingapp.pojo.Virtue;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so every instance returns identical results and any instance can be used to
 * reach the getters.
 */
public class VirtueHelper {

    /**
     * Returns the WISDOM group, with Open-Mindedness at index 0 through Love of Learning at index
     * 3; that is the order a caller iterating subVirtures sees.
     */
    public Virtue getVirtue1() {
        Virtue mVirtue = new Virtue();
        mVirtue.mainTitle = "WISDOM";

        // ArrayList keeps insertion order, so the sequence of add calls below fixes each entry's
        // index. The caller gets a fresh mutable list whose changes cannot leak into later calls.
        List<SubVirture> mSubVirtures = new ArrayList<>();

        SubVirture subVirture = new SubVirture();
        subVirture.name = "Open-Mindedness";
        // The backslash-escaped quotes are part of the stored value, so the definition itself
        // begins and ends with a double-quote character, and anything displaying it shows those
        // marks.
        subVirture.defination = "\"Letting go of preconceptions and remaining unbiased\"";
        // Stores the int ID generated for an Android drawable resource, not the image; turning it
        // into a Drawable needs a Context or Resources.
        subVirture.drwble = R.drawable.anim_openminded;
        mSubVirtures.add(subVirture);

        // A new object must be created before each group of assignments. Reusing the previous
        // reference would overwrite the entry already added, leaving the list holding one object
        // four times with the last values.
        subVirture = new SubVirture();
        subVirture.name = "Creativity and Curiosity";
        subVirture.defination = "\"Thinking inquisitively to develop new and imaginative ideas\"";
        subVirture.drwble = R.drawable.anim_creativity;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Insight & Leadership";
        subVirture.defination = "\"Assessing and guiding situations with clarity\"";
        subVirture.drwble = R.drawable.anim_leadership;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Love of Learning";
        subVirture.defination = "\"Passionately experiencing and gaining new knowledge\"";
        subVirture.drwble = R.drawable.anim_learning;
        mSubVirtures.add(subVirture);

        // The field receives this same list reference rather than a copy, so the Virtue and the
        // local list are one object.
        mVirtue.subVirtures = mSubVirtures;

        return mVirtue;
    }

    /**
     * Builds the EQUANIMITY group in the same four-entry pattern: Harmony, Social Responsibility,
     * Honesty and Trust, then Fairness at indexes 0 to 3.
     */
    public Virtue getVirtue2() {
        Virtue mVirtue = new Virtue();
        mVirtue.mainTitle = "EQUANIMITY";

        List<SubVirture> mSubVirtures = new ArrayList<>();

        SubVirture subVirture = new SubVirture();
        subVirture.name = "Harmony";
        subVirture.defination = "\"Creating and maintaining rapport and accord\"";
        subVirture.drwble = R.drawable.anim_harmony;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Social Responsibility";
        subVirture.defination = "\"Acting in the best interests of the community and society\"";
        subVirture.drwble = R.drawable.anim_social;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Honesty and Trust";
        subVirture.defination = "\"Adhering to sound moral and ethical principles and expecting others to\"";
        subVirture.drwble = R.drawable.anim_trust;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Fairness";
        subVirture.defination = "\"Exhibiting even-handedness in all dealings\"";
        subVirture.drwble = R.drawable.anim_fairness;
        mSubVirtures.add(subVirture);

        mVirtue.subVirtures = mSubVirtures;

        return mVirtue;
    }

    /**
     * Builds the COMPASSION group; Love and Kindness is first and Altruism is last, at index 3.
     */
    public Virtue getVirtue3() {
        Virtue mVirtue = new Virtue();
        mVirtue.mainTitle = "COMPASSION";

        List<SubVirture> mSubVirtures = new ArrayList<>();

        SubVirture subVirture = new SubVirture();
        subVirture.name = "Love and Kindness";
        subVirture.defination = "\"Opening one\u2019s heart and giving of one\u2019s self\"";
        subVirture.drwble = R.drawable.anim_love;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Forgiveness & Empathy";
        subVirture.defination = "\"Releasing feelings of resentment or vengeance with considered understanding\"";
        subVirture.drwble = R.drawable.anim_forgiveness;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Respect";
        subVirture.defination = "\"Sensitively and intelligently interpreting and dealing with others' feelings\"";
        subVirture.drwble = R.drawable.anim_respect;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Altruism";
        subVirture.defination = "\"Acting selflessly and without regard to one\u2019s own benefit\"";
        subVirture.drwble = R.drawable.anim_altruism;
        mSubVirtures.add(subVirture);

        mVirtue.subVirtures = mSubVirtures;

        return mVirtue;
    }

    /**
     * Builds the SELF-CONTROL group, with Prudence first and Emotional Intelligence last.
     */
    public Virtue getVirtue4() {
        Virtue mVirtue = new Virtue();
        mVirtue.mainTitle = "SELF-CONTROL";

        List<SubVirture> mSubVirtures = new ArrayList<>();

        SubVirture subVirture = new SubVirture();
        subVirture.name = "Prudence";
        subVirture.defination = "\"Choosing appropriate actions for any circumstance\"";
        subVirture.drwble = R.drawable.anim_prudence;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Temperance";
        subVirture.defination = "\"Living without excess and with appropriate restraint\"";
        subVirture.drwble = R.drawable.anim_temperance;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Perspective";
        subVirture.defination = "\"Perceiving oneself as equal in humanity with others\"";
        subVirture.drwble = R.drawable.anim_preception;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Emotional Intelligence";
        subVirture.defination = "\"Using emotional information sensitively and wisely to guide thinking and behaviour\"";
        subVirture.drwble = R.drawable.anim_emotional;
        mSubVirtures.add(subVirture);

        mVirtue.subVirtures = mSubVirtures;

        return mVirtue;
    }

    /**
     * Builds the RESILIENCE group, with Hope and Faith at index 0 through Vitality & Enthusiasm at
     * index 3.
     */
    public Virtue getVirtue5() {
        Virtue mVirtue = new Virtue();
        mVirtue.mainTitle = "RESILIENCE";

        List<SubVirture> mSubVirtures = new ArrayList<>();

        SubVirture subVirture = new SubVirture();
        subVirture.name = "Hope and Faith";
        subVirture.defination = "\"Expecting positive outcomes and firmly believing in their coming to fruition\"";
        subVirture.drwble = R.drawable.anim_hope;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Courage";
        subVirture.defination = "\"Engaging mental and/or physical fortitude to confront fears or adversity\"";
        subVirture.drwble = R.drawable.anim_courage;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Perseverance";
        // Uses the same typographic apostrophe escape as the COMPASSION definitions, so this text
        // is stored with the Unicode mark, not ASCII.
        subVirture.defination = "\"Persisting despite difficulty or delay in achieving one\u2019s goals\"";
        subVirture.drwble = R.drawable.anim_preserverence;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Vitality & Enthusiasm";
        subVirture.defination = "\"Using one\u2019s energies productively and with vigour\"";
        subVirture.drwble = R.drawable.anim_vitality;
        mSubVirtures.add(subVirture);

        mVirtue.subVirtures = mSubVirtures;

        return mVirtue;
    }

    /**
     * Builds the HIGHER AWARENESS group; like the other five, it returns new objects on every
     * call.
     */
    public Virtue getVirtue6() {
        Virtue mVirtue = new Virtue();
        mVirtue.mainTitle = "HIGHER AWARENESS";

        List<SubVirture> mSubVirtures = new ArrayList<>();

        SubVirture subVirture = new SubVirture();
        subVirture.name = "Gratitude and Delight";
        subVirture.defination = "\"Expressing joy and thankfulness with heart and mind\"";
        subVirture.drwble = R.drawable.anim_gratitude;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Appreciation of Beauty & Excellence";
        subVirture.defination = "\"Admiring and being moved by examples of perfection\"";
        subVirture.drwble = R.drawable.anim_beauty;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Grace and Radiance";
        subVirture.defination = "\"Projecting the effortless flow of positive energy\"";
        subVirture.drwble = R.drawable.anim_radiance;
        mSubVirtures.add(subVirture);

        subVirture = new SubVirture();
        subVirture.name = "Spirituality & Vision";
        // This definition is much longer than the others and uses an ASCII apostrophe, unlike the
        // escaped ones elsewhere.
        subVirture.defination = "\"Experiencing inter-connectedness beyond all self-imposed boundaries together with the conscious fulfilment of one's true highest potential\"";
        subVirture.drwble = R.drawable.anim_spirituality;
        mSubVirtures.add(subVirture);

        // The assignment comes after the four adds, but because the list is shared by reference,
        // the Virtue would see the same entries if it were assigned earlier.
        mVirtue.subVirtures = mSubVirtures;

        return mVirtue;
    }
}
