package stubserver;

/** The study and information paths (learn data, learned and collected lessons, wrong questions, study files, messages, articles, help, feedback) of the API server stand-in (jobs T1-T4 and I1-I5). */
class Study {
    static void register(ApiServer server) {
    }
}
