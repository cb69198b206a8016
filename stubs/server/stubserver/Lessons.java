package stubserver;

/** The lesson paths (home, textbooks, lessons, teachers, search, exams and exercises) of the API server stand-in (jobs L1-L9). */
class Lessons {
    static void register(ApiServer server) {
    }
}
