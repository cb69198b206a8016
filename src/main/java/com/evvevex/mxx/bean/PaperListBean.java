/*
 * Models a paper as a tree: the top-level code, desc and tid wrap one DataBean paper, which holds
 * a list of QuestionsBean entries, and each entry holds a list of OptionsBean choices. Every level
 * implements Serializable so the whole tree can pass through Java serialization. OptionsBean also
 * implements Parcelable, writing and reading its six fields in one fixed order. The classes only
 * store and return values; nothing counts questions, checks answers or links a question back to
 * its paper.
 */
package com.evvevex.mxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;


/**
 * Java serialization walks every non-transient field, so each value reachable from here must
 * itself be Serializable, including whatever is stored in the Object-typed fields below, or
 * writing the tree fails with NotSerializableException.
 */
public class PaperListBean implements Serializable {


    private int code;
    /**
     * Null until setData runs; the questions list inside it is likewise null until set.
     */
    private DataBean data;
    private String desc;
    private String tid;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paper itself: paperId, paperName and questionCnt are int or String, while the remaining
     * summary fields are typed Object.
     */
    public static class DataBean implements Serializable {

        private int paperId;
        private String paperName;
        /**
         * questionCnt is an int kept separately from the questions list; nothing makes it equal to
         * questions.size().
         */
        private int questionCnt;
        /**
         * These counters, times and rate are typed Object, so their runtime type is whatever was
         * assigned; a reader has to check and cast it before doing arithmetic or comparing values.
         */
        private Object rightCnt;
        private Object wrongCnt;
        private Object blankCnt;
        private Object paperTime;
        private Object submitTime;
        private Object accuracyRate;
        private Object ctime;
        /**
         * getQuestions and setQuestions hand over the list itself, so edits through either
         * reference change this paper.
         */
        private List<QuestionsBean> questions;

        public int getPaperId() {
            return paperId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public int getQuestionCnt() {
            return questionCnt;
        }

        public void setQuestionCnt(int questionCnt) {
            this.questionCnt = questionCnt;
        }

        public Object getRightCnt() {
            return rightCnt;
        }

        public void setRightCnt(Object rightCnt) {
            this.rightCnt = rightCnt;
        }

        public Object getWrongCnt() {
            return wrongCnt;
        }

        public void setWrongCnt(Object wrongCnt) {
            this.wrongCnt = wrongCnt;
        }

        public Object getBlankCnt() {
            return blankCnt;
        }

        public void setBlankCnt(Object blankCnt) {
            this.blankCnt = blankCnt;
        }

        public Object getPaperTime() {
            return paperTime;
        }

        public void setPaperTime(Object paperTime) {
            this.paperTime = paperTime;
        }

        public Object getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(Object submitTime) {
            this.submitTime = submitTime;
        }

        public Object getAccuracyRate() {
            return accuracyRate;
        }

        public void setAccuracyRate(Object accuracyRate) {
            this.accuracyRate = accuracyRate;
        }

        public Object getCtime() {
            return ctime;
        }

        public void setCtime(Object ctime) {
            this.ctime = ctime;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * One question entry with questionStemInfo, answer, questionAnalysis and its options; many
         * companion fields are Object-typed and must be cast by the reader.
         */
        public static class QuestionsBean implements Serializable {

            /**
             * Each question carries its own paperId, and nothing here keeps it equal to the
             * enclosing DataBean's paperId.
             */
            private int paperId;
            private Object orderId;
            private int questionId;
            /**
             * videoUrl is stored as given, with no check on its format or presence.
             */
            private String videoUrl;
            private int quesType;
            private String questionStemInfo;
            private Object groupStemInfo;
            /**
             * xuhao is a plain int passed through; nothing here orders the questions list by it.
             */
            private int xuhao;
            private Object quesGroupId;
            private Object quesGroupType;
            /**
             * answer is a String, while myAnswer, myAnswerList, rightAnswer and rightAnswerList
             * are Object, so comparing them requires knowing the stored types first.
             */
            private String answer;
            private Object myAnswerList;
            private Object myAnswer;
            private Object rightAnswerList;
            private Object rightAnswer;
            private String questionAnalysis;
            private Object groupAnalysis;
            private Object extension;
            private Object wrongCnt;
            /**
             * Null until setOptions runs; the getter returns the stored list itself.
             */
            private List<OptionsBean> options;

            public Object getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(Object rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public Object getWrongCnt() {
                return wrongCnt;
            }

            public void setWrongCnt(Object wrongCnt) {
                this.wrongCnt = wrongCnt;
            }

            public int getPaperId() {
                return paperId;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getQuesType() {
                return quesType;
            }

            public void setQuesType(int quesType) {
                this.quesType = quesType;
            }

            public String getQuestionStemInfo() {
                return questionStemInfo;
            }

            public void setQuestionStemInfo(String questionStemInfo) {
                this.questionStemInfo = questionStemInfo;
            }

            public Object getGroupStemInfo() {
                return groupStemInfo;
            }

            public void setGroupStemInfo(Object groupStemInfo) {
                this.groupStemInfo = groupStemInfo;
            }

            public int getXuhao() {
                return xuhao;
            }

            public void setXuhao(int xuhao) {
                this.xuhao = xuhao;
            }

            public Object getQuesGroupId() {
                return quesGroupId;
            }

            public void setQuesGroupId(Object quesGroupId) {
                this.quesGroupId = quesGroupId;
            }

            public Object getQuesGroupType() {
                return quesGroupType;
            }

            public void setQuesGroupType(Object quesGroupType) {
                this.quesGroupType = quesGroupType;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public Object getMyAnswerList() {
                return myAnswerList;
            }

            public void setMyAnswerList(Object myAnswerList) {
                this.myAnswerList = myAnswerList;
            }

            public Object getMyAnswer() {
                return myAnswer;
            }

            public void setMyAnswer(Object myAnswer) {
                this.myAnswer = myAnswer;
            }

            public Object getRightAnswerList() {
                return rightAnswerList;
            }

            public void setRightAnswerList(Object rightAnswerList) {
                this.rightAnswerList = rightAnswerList;
            }

            public String getQuestionAnalysis() {
                return questionAnalysis;
            }

            public void setQuestionAnalysis(String questionAnalysis) {
                this.questionAnalysis = questionAnalysis;
            }

            public Object getGroupAnalysis() {
                return groupAnalysis;
            }

            public void setGroupAnalysis(Object groupAnalysis) {
                this.groupAnalysis = groupAnalysis;
            }

            public Object getExtension() {
                return extension;
            }

            public void setExtension(Object extension) {
                this.extension = extension;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            /**
             * Implements both Parcelable and Serializable: Parcelable covers Android Parcel
             * transport, and Serializable lets it ride inside the serialized question tree. The
             * only constructor declared takes a Parcel, so there is no no-argument constructor for
             * plain construction.
             */
            public static class OptionsBean implements Parcelable, Serializable {

                private String optionNumberShow;
                private int optionNumber;
                private String optionInfo;
                private int answerId;
                private int questionId;
                /**
                 * isRight is an int passed through unchanged; this class gives no meaning to its
                 * values.
                 */
                private int isRight;

                /**
                 * Reads fields in exactly the order writeToParcel writes them: optionNumberShow,
                 * optionNumber, optionInfo, answerId, questionId, isRight. Reordering one side
                 * without the other makes every later read pick up the wrong bytes, for example an
                 * int read where a string's data sits.
                 */
                protected OptionsBean(Parcel in) {
                    // readString gives back null when null was written, so a null optionNumberShow
                    // survives the round trip as null.
                    optionNumberShow = in.readString();
                    optionNumber = in.readInt();
                    optionInfo = in.readString();
                    answerId = in.readInt();
                    questionId = in.readInt();
                    isRight = in.readInt();
                }

                /**
                 * Android looks up this static CREATOR field by name to rebuild OptionsBean
                 * objects, and arrays of them, from a Parcel.
                 */
                public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
                    @Override
                    public OptionsBean createFromParcel(Parcel in) {
                        // Delegates to the protected Parcel constructor, which is how code outside
                        // the class gets instances restored from a Parcel.
                        return new OptionsBean(in);
                    }

                    @Override
                    public OptionsBean[] newArray(int size) {
                        // Allocates an array of the requested size whose slots all start as null.
                        return new OptionsBean[size];
                    }
                };

                public String getOptionNumberShow() {
                    return optionNumberShow;
                }

                public void setOptionNumberShow(String optionNumberShow) {
                    this.optionNumberShow = optionNumberShow;
                }

                public int getOptionNumber() {
                    return optionNumber;
                }

                public void setOptionNumber(int optionNumber) {
                    this.optionNumber = optionNumber;
                }

                public String getOptionInfo() {
                    return optionInfo;
                }

                public void setOptionInfo(String optionInfo) {
                    this.optionInfo = optionInfo;
                }

                public int getAnswerId() {
                    return answerId;
                }

                public void setAnswerId(int answerId) {
                    this.answerId = answerId;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public int getIsRight() {
                    return isRight;
                }

                public void setIsRight(int isRight) {
                    this.isRight = isRight;
                }

                @Override
                public int describeContents() {
                    // Returning 0 declares that the parcelled form holds no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The write order must stay in step with the Parcel constructor; writeString
                    // accepts null for the two string fields.
                    dest.writeString(optionNumberShow);
                    dest.writeInt(optionNumber);
                    dest.writeString(optionInfo);
                    dest.writeInt(answerId);
                    dest.writeInt(questionId);
                    dest.writeInt(isRight);
                }
            }
        }
    }
}
