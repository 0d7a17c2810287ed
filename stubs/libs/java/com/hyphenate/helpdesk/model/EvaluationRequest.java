// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// An agent's request that the visitor rate the service, with its rating levels.
package com.hyphenate.helpdesk.model;

public class EvaluationRequest {

    /** A rating level; level is the visitor's score. */
    public static class Degree {
        private final int level;

        Degree(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public Degree getDegree(int level) {
        return new Degree(level);
    }
}
