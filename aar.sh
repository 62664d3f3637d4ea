C=target/classes G=target/gen
mkdir -p $C $G target/aar
for a; do d=target/aar/$(basename $a .aar)
 unzip -qo $a -d $d
 [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $C
 [ -d $d/res ] && S="$S -S $d/res" && sed -i 's/<id /<item type="id" /' $d/res/values/*.xml
 P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m -J $G -M src/main/AndroidManifest.xml$S --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:}
javac -d $C $(find $G -name R.java)
