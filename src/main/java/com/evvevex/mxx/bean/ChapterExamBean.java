/*
 * Carries chapter exercises and the user's work on them. The outer beans only wrap data.examples.
 * Each ExamplesBean holds a question, its analysis, the right answer, the user's answer and a list
 * of AnswersBean options. Unlike most beans here, nearly every field has a setter, so results can
 * be written on the device. AnswersBean is Parcelable so options can travel in a Bundle. Its
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.evvevex.mxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Chapter exercises (chapter/examples); answers are filled in on the device.
 */
public class ChapterExamBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ExamplesBean> examples;

        public List<ExamplesBean> getExamples() {
            return examples;
        }

        /**
         * Every field has a setter, so a question can be built or edited locally. type is a
         * numeric code this class doesn't interpret.
         */
        public static class ExamplesBean {

            private int id;
            private int type;
            private String question;
            private String analyse;
            private String rightAnswer;
            /**
             * Starts null, with no initializer, until setMyAnswer is called. Comparing it with
             * rightAnswer is not done here.
             */
            private String myAnswer;
            private List<AnswersBean> answers;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnalyse() {
                return analyse;
            }

            public void setAnalyse(String analyse) {
                this.analyse = analyse;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public String getMyAnswer() {
                return myAnswer;
            }

            public void setMyAnswer(String myAnswer) {
                this.myAnswer = myAnswer;
            }

            public List<AnswersBean> getAnswers() {
                return answers;
            }

            public void setAnswers(List<AnswersBean> answers) {
                this.answers = answers;
            }

            /**
             * One option; parcelled into the exercise page's arguments.
             */
            public static class AnswersBean implements Parcelable {

                private int id;
                private String answer;
                private int isRight;
                /**
                 * itemValue has a getter but no setter, so it keeps whatever was filled or
                 * unparcelled.
                 */
                private int itemValue;
                /**
                 * Has a setter but no getter in this class. It is written locally and carried
                 * across the parcel.
                 */
                private String optionNumberShow;
                // result shown after commit: 1 right, 2 wrong
                private int commitAnswerRight;
                /**
                 * Public and also reachable through isSelect() and setSelect(); both paths change
                 * this same field.
                 */
                public boolean isSelect;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public int getIsRight() {
                    return isRight;
                }

                public void setIsRight(int isRight) {
                    this.isRight = isRight;
                }

                public int getItemValue() {
                    return itemValue;
                }

                public void setOptionNumberShow(String optionNumberShow) {
                    this.optionNumberShow = optionNumberShow;
                }

                public int getCommitAnswerRight() {
                    return commitAnswerRight;
                }

                public void setCommitAnswerRight(int commitAnswerRight) {
                    this.commitAnswerRight = commitAnswerRight;
                }

                /**
                 * Leaves every field at its default (0, null or false), so an option can be
                 * created empty and filled with setters.
                 */
                public AnswersBean() {
                }

                /**
                 * Reads fields in exactly writeToParcel's order: int, string, int, int, string,
                 * int, byte. A field added to one side must be added to the other at the same
                 * position, or every later value is read from the wrong slot.
                 */
                protected AnswersBean(Parcel in) {
                    id = in.readInt();
                    answer = in.readString();
                    isRight = in.readInt();
                    itemValue = in.readInt();
                    optionNumberShow = in.readString();
                    commitAnswerRight = in.readInt();
                    // The boolean travels as a single byte, and any nonzero byte reads back as
                    // true.
                    isSelect = in.readByte() != 0;
                }

                /**
                 * Android looks up the static field named CREATOR to rebuild AnswersBean objects
                 * and arrays from a Parcel.
                 */
                public static final Creator<AnswersBean> CREATOR = new Creator<AnswersBean>() {
                    @Override
                    public AnswersBean createFromParcel(Parcel in) {
                        return new AnswersBean(in);
                    }

                    @Override
                    public AnswersBean[] newArray(int size) {
                        return new AnswersBean[size];
                    }
                };

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                @Override
                public int describeContents() {
                    // Returns 0 because no file descriptors are written into the parcel.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(answer);
                    dest.writeInt(isRight);
                    dest.writeInt(itemValue);
                    dest.writeString(optionNumberShow);
                    dest.writeInt(commitAnswerRight);
                    // Example: an option with id 3, isRight 1 and isSelect true writes 3, answer,
                    // 1, itemValue, optionNumberShow, commitAnswerRight and then byte 1. Reading
                    // that parcel gives back an option with the same values and isSelect true.
                    dest.writeByte((byte) (isSelect ? 1 : 0));
                }
            }
        }
    }
}
