/*
 * Combines several checks into one score for a chunk and orders fingerprints against each other.
 * testMatch averages the check scores but gives up with 0 at the first check scoring 0. compareTo
 * puts fingerprints with more checks first and breaks ties by comparing the checks' compareSet
 * keys pairwise, highest first.
 */
package de.obvitix.lookup2.parsers.impl.rich.checks;

import de.obvitix.lookup2.parsers.api.rich.L2RichCheck;
import de.obvitix.lookup2.parsers.api.rich.L2RichFingerprint;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Fingerprint implements L2RichFingerprint {

  private List<L2RichCheck> checks = new ArrayList<>();
  
  @Override
  public List<L2RichCheck> getChecks() {
    return checks;
  }

  @Override
  public void addCheck(L2RichCheck check) {
    checks.add(check);
  }

  public void addChecks(List<L2RichCheck> checks) {
    this.checks.addAll(checks);
  }

  public void setChecks(List<L2RichCheck> checks) {
    // Keeps the given list itself, so later addCheck calls modify that list.
    this.checks = checks;
  }

  @Override
  public float testMatch(final L2Chunk chunk, final L2RichParentElement<?> parent) {
    float result = 0;
    for (L2RichCheck check : checks) {
      float chkResult = check.testMatch(chunk, parent);
      if (chkResult != 0) {
        result += chkResult;
      } else {
        // Later checks are not run once one scores 0.
        return chkResult;
      }
    }
    //Calculate mean value of all checks
    result /= checks.size();
    // Scores of 1 and 0.8 give 0.9; with no checks this is 0/0, which is NaN.
    return result;
  }
  
  @Override
  public int compareTo(L2RichFingerprint o) {
    //Compare by fingerprint descending
    if (o == null) {
      // A non-null fingerprint sorts before null.
      return -1;
    } else {
      // o minus this puts the longer list first: this with 3 checks against o with 2 gives -1.
      int result = o.getChecks().size() - this.getChecks().size();
      if (result == 0) {
        //Same size => compare contents
        for (int i=0; i<checks.size(); i++) {
          L2RichCheck check1 = this.getChecks().get(i);
          L2RichCheck check2 = o.getChecks().get(i);
          // Arguments are swapped for descending order; each key starts with the offset, so a
          // larger offset sorts first, then a longer pattern, then higher bytes.
          result = Arrays.compare(check2.compareSet(), check1.compareSet());
          if (result != 0) {
            return result;
          }
        }
      } else {
        return result;
      }
    }
    return 0;
  }
  
  @Override
  public String toString() {
    return checks.stream().map(Object::toString).collect(Collectors.joining(" .. "));
  }

}
