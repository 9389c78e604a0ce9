/*
 * Reads Jetifier's default rewrite configuration, builds one processor from it, runs that
 * processor once over every input and output archive pair named on the command line, and prints
 * how many pairs it was given.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** usage: Jetify in.aar|jar out.aar|jar [in2 out2 ...]  (forward mode: android.support -> androidx) */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor p = Processor.Companion.createProcessor3(config,
                /*reversed*/false, /*rewritingSupportLib*/false, /*useFallbackIfTypeIsMissing*/true,
                /*allowAmbiguousPackages*/false, /*stripSignatures*/false, /*dataBindingVersion*/null);
        Set<FileMapping> set = new HashSet<>();
        // Arguments are read two at a time as input then output, so an unpaired last argument is
        // skipped: five arguments give two mappings, and one argument gives none.
        for (int i = 0; i + 1 < args.length; i += 2) set.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        p.transform2(set, /*copyUnmodifiedLibsAlso*/true, /*skipLibsWithAndroidXReferences*/false);
        System.out.println("jetified " + set.size());
    }
}
